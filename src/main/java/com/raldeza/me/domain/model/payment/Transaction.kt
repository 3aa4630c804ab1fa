/*
 * Holds a transaction's numeric id, with its amount and date kept as plain strings.
 */
package com.raldeza.me.domain.model.payment

data class Transaction(
    val id: Long,
    val amount: String,
    val date: String
)
