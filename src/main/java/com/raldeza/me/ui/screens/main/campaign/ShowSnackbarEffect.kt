package com.raldeza.me.ui.screens.main.campaign

import androidx.compose.material.SnackbarHostState
import com.raldeza.me.core.network.exception.NetworkException

/**
 * The effect must be ShowSnackBar, or the cast throws ClassCastException. The call suspends until
 * the snackbar is dismissed.
 */
private suspend fun showSnackbarEffect(snackbarHostState: SnackbarHostState, effect: CampaignsContract.Effect) {
    snackbarHostState.showSnackbar((effect as CampaignsContract.Effect.ShowSnackBar).message)
}

private class ShowSnackBarEffect(
    private val exception: NetworkException,
) :
    () -> CampaignsContract.Effect {
    /**
     * Uses the exception's message unchanged (empty when it has none); no fallback text is supplied here.
     */
    override fun invoke() = CampaignsContract.Effect.ShowSnackBar(exception.message.orEmpty())
}
