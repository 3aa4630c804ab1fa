/*
 * Deserialized interest record that converts itself into the domain Interest model.
 */
package com.raldeza.me.data.model.remote.interests

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.interests.Interest
import kotlinx.serialization.Serializable

@Serializable
data class InterestRemote(
    val id: Int,
    val name: String,
) : RemoteDto<Interest> {
    override fun toDomain(): Interest {
        // Passed by position: id fills Interest's first constructor parameter and name its second.
        return Interest(
            id,
            name,
        )
    }
}
