/*
 * Stores an auth token supplied from the debug menu by passing it straight to
 * DataStorePrefs.updateAuthToken.
 */
package com.raldeza.me.data.repository.debug

import com.raldeza.me.domain.storage.DataStorePrefs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DebugMenuRepository @Inject constructor(
    private val dateStorePrefs: DataStorePrefs
){
    suspend fun setAuthToken(token: String) {
        dateStorePrefs.updateAuthToken(token)
    }
}
