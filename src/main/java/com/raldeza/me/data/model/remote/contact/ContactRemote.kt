package com.raldeza.me.data.model.remote.contact

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.contacts.Contact
import com.raldeza.me.domain.model.contacts.ContactType
import kotlinx.serialization.Serializable

@Serializable
class ContactRemote(
    val type: String,
    val value: String,
    val isVerified: Boolean
) : RemoteDto<Contact> {
    override fun toDomain(): Contact {
        // Type matches only an enum name lowercased, so an unknown or uppercase string makes
        // requireNotNull throw IllegalArgumentException.
        return Contact(
            type = requireNotNull(enumValues<ContactType>().firstOrNull { it.name.lowercase() == type }),
            value = value,
            isVerified = isVerified
        )
    }
}
