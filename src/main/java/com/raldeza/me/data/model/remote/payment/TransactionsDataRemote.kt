package com.raldeza.me.data.model.remote.payment

import kotlinx.serialization.Serializable

/**
 * The payment history, with its transactions under "items".
 */
@Serializable
data class TransactionsDataRemote(val items: List<TransactionRemote>)
