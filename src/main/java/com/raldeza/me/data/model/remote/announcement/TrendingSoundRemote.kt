/*
 * Decodes a trending sound entry with kotlinx.serialization and turns it into the domain
 * TrendingSound through the RemoteDto contract.
 */
package com.raldeza.me.data.model.remote.announcement

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.announcement.TrendingSound
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key imgPath fills image; every other property is read from a key matching its own name.
 */
@Serializable
data class TrendingSoundRemote(
    val id: Int,
    val name: String,
    val header: String,
    val linkToTheSound: String,
    val linkName: String,
    val text: String,
    @SerialName("imgPath")
    val image: String,
) : RemoteDto<TrendingSound> {

    /**
     * Named arguments copy all seven values unchanged, so field order here need not match the
     * constructor.
     */
    override fun toDomain(): TrendingSound =
        TrendingSound(
            id = id,
            name = name,
            linkToTheSound = linkToTheSound,
            linkName = linkName,
            header = header,
            text = text,
            image = image,
        )
}
