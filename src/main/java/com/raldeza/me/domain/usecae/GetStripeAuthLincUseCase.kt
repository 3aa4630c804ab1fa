/*
 * Its only state is the PaymentRepository given at construction.
 */
package com.raldeza.me.domain.usecae

import com.raldeza.me.data.repository.payment.PaymentRepository

class GetStripeAuthLincUseCase(private val repository: PaymentRepository)
