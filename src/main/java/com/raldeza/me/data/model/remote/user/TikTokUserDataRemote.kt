/*
 * Wraps the single decoded user object found under the response's data key.
 */
package com.raldeza.me.data.model.remote.user

import kotlinx.serialization.Serializable

@Serializable
data class TikTokUserDataRemote(
    val user: TikTokUserRemote
)
