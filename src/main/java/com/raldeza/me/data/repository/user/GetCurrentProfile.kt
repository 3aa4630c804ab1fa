/*
 * Loads the stored user's profile as a domain model; a missing stored user id makes requireNotNull
 * throw, which becomes a failed Result.
 */
package com.raldeza.me.data.repository.user

internal suspend fun UserRepository.getCurrentProfile() = runCatching {
    networkApi.getProfile(
        requireNotNull(dateStorePrefs.getUserId())
    ).toDomain()
}
