/*
 * Sends a new bio for the given profile, returning any exception as a failed Result.
 */
package com.raldeza.me.data.repository.user

import com.raldeza.me.data.model.remote.user.ProfileBioRequest

internal suspend fun UserRepository.updateBioResult(id: Long, bio: String) = runCatching {
    // The same id is passed as the call's first argument and inside the request body.
    networkApi.updateBio(id, ProfileBioRequest(id = id, bio = bio))
}
