/*
 * Decodes a badge record and maps it to the domain BadgeInfo via RemoteDto.
 */
package com.raldeza.me.data.model.remote.badge

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.badge.BadgeInfo
import kotlinx.serialization.Serializable

@Serializable
data class BadgeRemote(
    val id: Long,
    val uri: String,
    val description: String,
) : RemoteDto<BadgeInfo> {

    /**
     * Copies id, uri and description as they are, with no checks or conversion.
     */
    override fun toDomain(): BadgeInfo {
        return BadgeInfo(
            id = id,
            uri = uri,
            description = description,
        )
    }
}
