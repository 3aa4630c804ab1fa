/*
 * Holds two composable lambdas: one that ignores the tab positions it gets and draws nothing, and
 * one that renders the personal info screen with a new navigation controller and a default state.
 */
package com.raldeza.me.ui.screens.onboarding.onboard02_personal_info

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.ui.screens.personal_info.PersonalInfoContract

// Draws nothing for the given tab positions
internal val lambda1 = @Composable { _: List<TabPosition> -> }
internal val lambda2 = @Composable {
        // The empty callback and the null are passed by position, so their meaning follows the
        // order of the screen's parameters.
        PersonalInfoScreen(
            navController = rememberNavController(),
            {},
            null,
            state = PersonalInfoContract.State()
        )
    }
