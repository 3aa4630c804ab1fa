/*
 * Error telling the user to verify email and phone to get paid.
 */
package com.raldeza.me.data.repository.payment

object ContactNotVerifiedException : Exception(
    "Please verify your email and phone number in settings to get paid."
)
