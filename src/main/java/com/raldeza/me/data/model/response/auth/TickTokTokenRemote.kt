package com.raldeza.me.data.model.response.auth

import com.raldeza.me.domain.model.auth.TikTokToken
import kotlinx.serialization.Serializable

/**
 * TikTok's access-token answer, whose token fields sit under "data".
 */
@Serializable
data class TickTokTokenRemote(val data: TikTokToken) {

    fun mapToDomain(): TikTokToken = data
}
