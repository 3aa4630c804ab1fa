/*
 * Maps each login platform to its drawable resources and display label through exhaustive when
 * expressions, so a new constant must be added to every mapping.
 */
package com.raldeza.me.domain.model.auth

import com.raldeza.me.R

/**
 * The type argument is a constructor parameter, not a property, so its string cannot be read back
 * from a constant.
 */
enum class AuthType(type: String) {

    TIK_TOK(type = "tik_tok"),
    FACEBOOK(type = "facebook"),
    YOUTUBE(type = "youtube");

    fun getImage(): Int {
        return when (this) {
            TIK_TOK -> R.drawable.ic_tiktok_circle
            FACEBOOK -> R.drawable.ic_instagram_circle
            YOUTUBE -> R.drawable.ic_youtube_circle
        }
    }

    fun getCircleIcon(): Int {
        return when (this) {
            TIK_TOK -> R.drawable.ic_circle_tik_tok
            FACEBOOK -> R.drawable.ic_circle_insta
            YOUTUBE -> R.drawable.ic_circle_youtube
        }
    }

    fun getPresentName(): String =
        when (this) {
            TIK_TOK -> "TikTok"
            FACEBOOK -> "Instagram"
            YOUTUBE -> "YouTube"
        }
}
