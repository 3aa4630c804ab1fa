/*
 * No-argument factory that always yields the ShowSurvey effect.
 */
package com.raldeza.me.ui.screens.main.campaign

internal object ShowSurveyEffect : () -> CampaignsContract.Effect {
    override fun invoke(): CampaignsContract.Effect {
        return CampaignsContract.Effect.ShowSurvey
    }
}
