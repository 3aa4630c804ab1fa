/*
 * Decodes an announcement from JSON and maps it to the domain Announcement, turning the nullable
 * link and image into plain strings.
 */
package com.raldeza.me.data.model.remote.announcement

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.announcement.Announcement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key imgPath fills the image property.
 */
@Serializable
data class AnnouncementRemote(
    val id: Int,
    val name: String,
    val buttonText: String,
    val buttonLink: String?,
    val header: String,
    val text: String,
    @SerialName("imgPath")
    val image: String?,
) : RemoteDto<Announcement> {
    /**
     * A null buttonLink or image becomes an empty string.
     */
    override fun toDomain(): Announcement =
        Announcement(
            id = id,
            name = name,
            buttonText = buttonText,
            buttonLink = buttonLink.orEmpty(),
            header = header,
            text = text,
            image = image.orEmpty(),
        )
}
