package com.raldeza.me.data.model.remote.contact

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.contacts.ContactVerification
import kotlinx.serialization.Serializable

@Serializable
data class ContactVerificationRemote(
    val type: String,
    val code: String?
) : RemoteDto<ContactVerification> {
    /**
     * Type stays a raw string with no enum check, and a null code passes through unchanged.
     */
    override fun toDomain(): ContactVerification {
        return ContactVerification(type = type, code = code)
    }
}
