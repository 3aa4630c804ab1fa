/*
 * Deserializes a subscription id and maps it onto a Subscription enum constant.
 */
package com.raldeza.me.data.model.remote.subscriptions

import com.raldeza.me.domain.model.subscription.Subscription
import java.util.EnumSet
import kotlinx.serialization.Serializable

/**
 * The first constant whose value equals subscriptionId wins.
 */
@Serializable
data class SubscriptionRemote(val subscriptionId: String) {
    // Unknown subscription ids map to null
    fun toDomain(): Subscription? =
        EnumSet.allOf(Subscription::class.java).firstOrNull { it.value == subscriptionId }
}
