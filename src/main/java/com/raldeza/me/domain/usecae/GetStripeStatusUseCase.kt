/*
 * Keeps the PaymentRepository passed to its constructor and nothing else.
 */
package com.raldeza.me.domain.usecae

import com.raldeza.me.data.repository.payment.PaymentRepository

class GetStripeStatusUseCase(private val repository: PaymentRepository)
