/*
 * Turns a network exception into a ShowSnackBar effect, supplied as a no-argument effect factory.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.core.network.exception.NetworkException

internal class DeclineProceedSnackBar(
    private val error: NetworkException,
) : () -> CampaignsContract.Effect {
    /**
     * A null exception message becomes an empty snackbar text.
     */
    override fun invoke(): CampaignsContract.Effect = CampaignsContract.Effect.ShowSnackBar(error.message.orEmpty())
}
