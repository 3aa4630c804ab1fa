/*
 * Clears local user state on logout by wiping three stores one after another on the IO dispatcher.
 */
package com.raldeza.me.ui.screens.settings.sheets

import androidx.lifecycle.ViewModel
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.InMemoryStorage
import com.raldeza.me.domain.storage.PersistentStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutSheetViewModel @Inject constructor(
    private val persistentStorage: PersistentStorage,
    private val inMemoryStorage: InMemoryStorage,
    private val dataStorePrefs: DataStorePrefs,
    private val userRepository: UserRepository
) : ViewModel(){


    /**
     * withContext suspends the caller until all three clears finish. If one clear throws, the
     * stores after it stay uncleared and the exception reaches the caller.
     */
    suspend fun logout(): Unit = withContext(Dispatchers.IO) {
        persistentStorage.clear()
        inMemoryStorage.clearUserData()
        dataStorePrefs.clear()

    }
}
