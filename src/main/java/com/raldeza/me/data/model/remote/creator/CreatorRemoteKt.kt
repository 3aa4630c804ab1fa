/*
 * Maps a remote creator to a domain TikTokUser, copying its avatar and username.
 */
package com.raldeza.me.data.model.remote.creator

import com.raldeza.me.domain.model.user.TikTokUser

fun CreatorRemote.toTikTokUser() = TikTokUser(
    accountName = username
)
