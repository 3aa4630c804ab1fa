/*
 * Closed set of boolean feature flags, each pairing a lookup key name with the value to use when
 * nothing else supplies one.
 */
package com.raldeza.me.data.repository.remoteconfig

sealed class FeatureFlags(val name: String, val defaultValue: Boolean) {

    object ShowRateApp: FeatureFlags(
        name = "SHOW_RATE_ME_AFTER_SUCCESS_FLOW",
        defaultValue = false
    )

    object ShowRateAppInSettings: FeatureFlags(
        name = "SHOW_RATE_ME_IN_SETTINGS",
        defaultValue = false
    )

}
