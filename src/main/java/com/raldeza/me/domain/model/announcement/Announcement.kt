/*
 * Holds an announcement's display content: header, text, image and a labelled link button.
 */
package com.raldeza.me.domain.model.announcement

data class Announcement(
    val id: Int,
    val name: String,
    val buttonText: String,
    val buttonLink: String,
    val header: String,
    val text: String,
    val image: String
)
