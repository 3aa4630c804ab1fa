/*
 * Updates the Facebook user name of the given profile, returning any exception as a failed Result.
 */
package com.raldeza.me.data.repository.user

import com.raldeza.me.data.model.remote.user.ProfileFacebookRequest

internal suspend fun UserRepository.updateFbResult(id: Long, fbUserName: String) = runCatching {
    // The id is given twice: as the first argument and in the request body.
    networkApi.updateFacebook(id, ProfileFacebookRequest(id = id, facebook = fbUserName))
}
