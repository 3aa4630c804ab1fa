/*
 * Deserializes a remote transaction and converts it into a Transaction whose amount and date are
 * already formatted display strings.
 */
package com.raldeza.me.data.model.remote.payment

import com.raldeza.me.data.model.RemoteDto
import com.raldeza.me.domain.model.payment.Transaction
import com.raldeza.me.extensions.parseDate
import com.raldeza.me.extensions.toShortDateWithYear
import kotlinx.serialization.Serializable

@Serializable
data class TransactionRemote(
    val id: Long,
    val amount: Double,
    val createdAt: String
) : RemoteDto<Transaction> {
    /**
     * The amount is formatted in the default locale with two decimals, so 12.5 becomes "12.50 $";
     * when parseDate returns null, the date falls back to the literal N\A.
     */
    override fun toDomain(): Transaction =
        Transaction(
            id = id,
            amount = String.format("%.2f $", amount),
            date = createdAt.parseDate()?.toShortDateWithYear() ?: "N\\A"
        )
}
