/*
 * Deserializes a payout email returned by the remote API and maps it directly into the
 * PaymentEmail domain model.
 */
package com.raldeza.me.data.model.remote.payment

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.payment.PaymentEmail
import kotlinx.serialization.Serializable

@Serializable
data class GetPaidRemote(val email: String) : RemoteDto<PaymentEmail> {

    override fun toDomain(): PaymentEmail =
        PaymentEmail(email = email)

}
