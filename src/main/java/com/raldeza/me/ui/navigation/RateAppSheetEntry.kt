/*
 * Connects RateAppSheet to a Hilt view model: the view model supplies the current view state, an
 * event handler and an effect stream, and closing the sheet pops the back stack.
 */
package com.raldeza.me.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheet
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel

internal class RateAppSheetEntry(val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: ColumnScope, entry: NavBackStackEntry) {
        // hiltViewModel() with no arguments scopes the view model to the current back stack entry,
        // so it lasts as long as the sheet's entry.
        val viewModel: RateAppSheetViewModel = hiltViewModel()
        val state = viewModel.viewState.value
        RateAppSheet(
            state,
            remember(viewModel) { viewModel::handleEvents },
            viewModel.effect,
            onCloseClick = { navController.popBackStack() },
        )
    }
}
