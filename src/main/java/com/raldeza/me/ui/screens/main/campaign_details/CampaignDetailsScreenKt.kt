package com.raldeza.me.ui.screens.main.campaign_details

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

@Composable
fun CampaignDetailsRoute(
    navController: NavController,
    campaignId: Long,
) {
    // Scoped to the current navigation back stack entry, so it outlives recomposition and
    // configuration changes.
    val viewModel = hiltViewModel<CampaignDetailsViewModel>()
    val state = viewModel.viewState.value
    CampaignDetailsScreen(
        navController = navController,
        onEvent = viewModel::handleEvents,
        effect = viewModel.effect,
        state = state,
    )
}
