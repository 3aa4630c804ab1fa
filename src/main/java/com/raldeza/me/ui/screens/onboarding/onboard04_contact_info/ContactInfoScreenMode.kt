/*
 * Lets the screen mode travel as a navigation argument: the enum is its own non-nullable NavType,
 * kept in a Bundle as a Serializable and parsed from route text.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info

import android.os.Bundle
import androidx.navigation.NavType

enum class ContactInfoScreenMode {
    ONBOARDING,
    SETTINGS;

    companion object NavigationType : NavType<ContactInfoScreenMode>(false) {
        override fun get(bundle: Bundle, key: String): ContactInfoScreenMode? =
            bundle.getSerializable(key) as? ContactInfoScreenMode

        /**
         * Only the exact upper-case names parse, so "settings" throws IllegalStateException.
         */
        override fun parseValue(value: String): ContactInfoScreenMode = when (value) {
            "ONBOARDING" -> ONBOARDING
            "SETTINGS" -> SETTINGS
            else -> throw IllegalStateException()
        }

        override fun put(bundle: Bundle, key: String, value: ContactInfoScreenMode) =
            bundle.putSerializable(key, value)
    }
}
