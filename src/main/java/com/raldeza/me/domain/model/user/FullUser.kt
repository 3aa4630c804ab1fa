/*
 * Immutable user record with identity, birthday, avatar, bio and optional social handles.
 */
package com.raldeza.me.domain.model.user

import java.util.Date

/**
 * Only tiktokUrl has no default, so every caller must pass it, even as null.
 */
data class FullUser(
    val id: Long,
    val fullName: String,
    val gender: Gender,
    val birthday: Date?,
    val accountName: String,
    val avatarSmall: String? = null,
    val bio: String? = null,
    val facebookUserName: String? = null,
    val youtubeUserName: String? = null,
    val instagramUserName: String? = null,
    val tiktokUrl: String?,
)
