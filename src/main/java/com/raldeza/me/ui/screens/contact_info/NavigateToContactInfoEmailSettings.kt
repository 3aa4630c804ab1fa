/*
 * Returns a callback that navigates to the contact-info email screen in SETTINGS mode; the route
 * is built each time it is invoked.
 */
package com.raldeza.me.ui.screens.contact_info

import androidx.navigation.NavController
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoScreenMode

fun navigateToContactInfoEmailSettings(navController: NavController) = {
    navController.navigate(
        route = Screen.ContactInfoEmailScreen(mode = ContactInfoScreenMode.SETTINGS).route
    )
}
