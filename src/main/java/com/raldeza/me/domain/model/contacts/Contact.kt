/*
 * Holds one phone or email contact value, unverified unless stated otherwise.
 */
package com.raldeza.me.domain.model.contacts

data class Contact(
    val type: ContactType,
    val value: String,
    val isVerified: Boolean = false,
)
