/*
 * Lists the two modes the interests screen can open in and lets the navigation library carry that
 * mode as a route argument. The mode is kept in a Bundle as a serializable enum and parsed from
 * route text by its exact constant name.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests

import android.os.Bundle
import androidx.navigation.NavType

enum class InterestsChoseScreenMode {
    ONBOARDING,
    SETTINGS;

    companion object NavigationType : NavType<InterestsChoseScreenMode>(isNullableAllowed = false) {
        override fun get(
            bundle: Bundle,
            key: String
        ): InterestsChoseScreenMode? {
            // A missing key or a value of another type yields null instead of throwing.
            return bundle.getSerializable(key) as? InterestsChoseScreenMode
        }

        override fun parseValue(value: String): InterestsChoseScreenMode {
            // Matching is case-sensitive, so "settings" or any other unknown text throws
            // IllegalStateException.
            return when (value) {
                "ONBOARDING" -> InterestsChoseScreenMode.ONBOARDING
                "SETTINGS" -> InterestsChoseScreenMode.SETTINGS
                else -> throw IllegalStateException()
            }
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: InterestsChoseScreenMode
        ) {
            bundle.putSerializable(key, value)
        }

    }
}
