/*
 * Lists three subscription kinds, each paired with a lowercase string value.
 */
package com.raldeza.me.domain.model.subscription

enum class Subscription(val value: String) {
    CAMPAIGN_EMAIL("campaign_email"),
    CAMPAIGN_SMS("campaign_sms"),
    NEWSLETTER_EMAIL("newsletter_email");
}
