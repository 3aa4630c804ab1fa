/*
 * Deletes the creator account of the user id held in persistent storage, returning any exception
 * as a failed Result.
 */
package com.raldeza.me.data.repository.user

internal suspend fun UserRepository.deleteCreatorAccount() = runCatching {
    val accountId = persistentStorage.getUserId()
    networkApi.deleteCreator(accountId)
}
