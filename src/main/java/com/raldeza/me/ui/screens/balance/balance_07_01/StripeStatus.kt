/*
 * Maps each Stripe account state to the lowercase string it carries in status, such as "ready".
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

enum class StripeStatus(val status: String){
    NOT_CONNECTED("not_connected"),
    READY("ready"),
    MISSING_INFO("missing_info"),
    RESTRICTED("restricted"),
    ERROR("error"),
    NOT_FOUND("not_found"),
    BLOCKED("blocked"),
    RATE_LIMIT("rate_limit"),
    CONNECTION_ERROR("connection_error")
}
