/*
 * Shows SurveyRoute as an animated destination and hands it the NavHostController. Its empty back
 * handler consumes system back presses, so only SurveyRoute's own navigation leaves it.
 */
package com.raldeza.me.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.survey.SurveyRoute

internal class SurveyRouteEntry(
    val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Ignore back presses while the survey is shown
        BackHandler {}
        SurveyRoute(navController)
    }
}
