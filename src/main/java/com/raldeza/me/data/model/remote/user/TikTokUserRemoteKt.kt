/*
 * Defines the JSON key names that TikTokUserRemote maps its properties to.
 */
@file:JvmName("TikTokUserRemoteKt")

package com.raldeza.me.data.model.remote.user

const val AVATAR_URL = "avatar_url"
const val AVATAR_URL_100 = "avatar_url_100"
const val DISPLAY_NAME = "display_name"
