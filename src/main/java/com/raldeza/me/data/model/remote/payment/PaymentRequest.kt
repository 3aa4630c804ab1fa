/*
 * Serializable request body whose only field is an email string.
 */
package com.raldeza.me.data.model.remote.payment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequest(
    val email: String
)
