/*
 * Wraps the email string used on the payment side.
 */
package com.raldeza.me.domain.model.payment

data class PaymentEmail(val email: String)
