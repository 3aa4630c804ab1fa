/*
 * Clears the persistent storage and the data-store preferences in one suspend call, on the main
 * dispatcher.
 */
package com.raldeza.me.data.interactor.auth

import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.PersistentStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutInteractor @Inject constructor(
    private val persistentStorage: PersistentStorage,
    private val dateStorePrefs: DataStorePrefs
) {

    suspend operator fun invoke() =
        withContext(Dispatchers.Main) {
            // Storage is cleared first, so a throw here skips clearing preferences.
            persistentStorage.clear()
            dateStorePrefs.clear()
        }
}
