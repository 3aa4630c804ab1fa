package com.raldeza.me.data.model.remote.user

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.user.TikTokUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if display_name is absent, because accountName has no default, while a missing
 * avatar key just leaves that property null.
 */
@Serializable
data class TikTokUserRemote(
    @SerialName(AVATAR_URL)
    val avatarUrl: String? = null,
    @SerialName(AVATAR_URL_100)
    val avatarSmall: String? = null,
    @SerialName(DISPLAY_NAME)
    val accountName: String,
): RemoteDto<TikTokUser> {
    override fun toDomain(): TikTokUser {
        return TikTokUser(
            avatarSmall = this.avatarUrl,
            accountName = this.accountName,
        )
    }
}
