/*
 * Adds to UserRepository a call that sends the id and YouTube user name to the network API and
 * wraps the returned profile in a successful Result.
 */
package com.raldeza.me.data.repository.user

import com.raldeza.me.core.network.api.NetworkApi
import com.raldeza.me.data.model.remote.user.ProfileRemote
import com.raldeza.me.data.model.remote.user.ProfileYoutubeRequest

suspend fun UserRepository.updateYoutubeSafeCall(
    id: Long,
    youtubeUserName: String
): Result<ProfileRemote> {
    return Result.success(networkApi.updateYoutube(id, ProfileYoutubeRequest(id, youtubeUserName)))
}
