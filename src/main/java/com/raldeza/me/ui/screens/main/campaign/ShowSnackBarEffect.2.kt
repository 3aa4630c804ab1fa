package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.core.network.exception.NetworkException

private class ShowSnackBarEffect(
    private val exception: NetworkException,
) :
    () -> CampaignsContract.Effect {
    /**
     * Uses the exception's message unchanged; no fallback text is supplied here.
     */
    override fun invoke() = CampaignsContract.Effect.ShowSnackBar(exception.message)
}
