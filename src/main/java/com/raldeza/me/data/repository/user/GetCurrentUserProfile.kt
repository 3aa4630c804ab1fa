/*
 * Fetches the stored user's profile and maps it to the domain model; a null stored id becomes a
 * failed Result.
 */
package com.raldeza.me.data.repository.user

internal suspend fun UserRepository.getCurrentUserProfile() = runCatching {
    networkApi.getProfile(
        requireNotNull(dateStorePrefs.getUserId())
    ).toDomain()
}
