/*
 * Updates the Instagram user name of the given profile; runCatching turns any exception into a
 * failed Result.
 */
package com.raldeza.me.data.repository.user

import com.raldeza.me.data.model.remote.user.ProfileInstagramRequest

internal suspend fun UserRepository.updateInstagramResult(id: Long, instagramUserName: String) =
    runCatching {
        // The id appears both as the call's first argument and in the request body.
        networkApi.updateInstagram(
            id,
            ProfileInstagramRequest(id = id, instagram = instagramUserName)
        )
    }
