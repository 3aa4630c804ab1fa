/*
 * Adapts the contact info email route into a destination callable as an operator extension inside
 * an AnimatedContentScope, passing along the held nav controller.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailRoute

class ContactInfoEmailDestination(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        ContactInfoEmailRoute(navController)
    }
}
