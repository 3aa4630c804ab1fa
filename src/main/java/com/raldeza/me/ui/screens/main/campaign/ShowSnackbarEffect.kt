package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.material.SnackbarHostState

/**
 * The effect must be ShowSnackBar, or the cast throws ClassCastException. The call suspends until
 * the snackbar is dismissed.
 */
private suspend fun showSnackbarEffect(snackbarHostState: SnackbarHostState, effect: CampaignsContract.Effect) {
    snackbarHostState.showSnackbar((effect as CampaignsContract.Effect.ShowSnackBar).message)
}
