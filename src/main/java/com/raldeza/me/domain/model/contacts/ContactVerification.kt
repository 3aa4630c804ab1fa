/*
 * Pairs a contact type string with a verification code that may be null.
 */
package com.raldeza.me.domain.model.contacts

data class ContactVerification(
    val type: String,
    val code: String?,
)
