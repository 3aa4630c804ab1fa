/*
 * Deletes the account on the backend and, only if that succeeds, wipes the persisted, in-memory
 * and DataStore user data.
 */
package com.raldeza.me.data.interactor.auth

import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.domain.storage.DataStorePrefs
import com.raldeza.me.domain.storage.InMemoryStorage
import com.raldeza.me.domain.storage.PersistentStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccInteractor @Inject constructor(
    private val persistentStorage: PersistentStorage,
    private val inMemoryStorage: InMemoryStorage,
    private val dataStorePrefs: DataStorePrefs,
    private val userRepository: UserRepository
) {

    private suspend fun removeSavedData() {
        // Clearing runs on the Main dispatcher, in this order: persistent, in-memory, DataStore.
        withContext(Dispatchers.Main) {
            persistentStorage.clear()
            inMemoryStorage.clearUserData()
            dataStorePrefs.clear()
        }
    }

    suspend fun deleteAccount(): Result<Unit> = withContext(Dispatchers.IO) {
        val deleteStatus = userRepository.deleteUser()

        if (deleteStatus.isSuccess) {
            removeSavedData()
        }

        // The repository's Result is returned as is, so a failed delete leaves local data in
        // place.
        return@withContext deleteStatus
    }

}
