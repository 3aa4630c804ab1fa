/*
 * Holds a trending sound's display content plus a named link to the sound.
 */
package com.raldeza.me.domain.model.announcement

data class TrendingSound(
    val id: Int,
    val name: String,
    val linkToTheSound: String,
    val linkName: String,
    val header: String,
    val text: String,
    val image: String
)
