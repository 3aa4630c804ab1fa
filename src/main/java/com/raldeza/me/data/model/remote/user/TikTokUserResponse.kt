/*
 * Outermost decoded response, where the user sits at data.user.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class TikTokUserResponse(
    val data: TikTokUserDataRemote
) {
}
