/*
 * Enumerates two transaction kinds: creator payout decreases through PayPal or Stripe.
 */
package com.raldeza.me.domain.model.payment

enum class TransactionType {
    CREATOR_DECREASE_PAYOUT_PAYPAL,
    CREATOR_DECREASE_PAYOUT_STRIPE
}
