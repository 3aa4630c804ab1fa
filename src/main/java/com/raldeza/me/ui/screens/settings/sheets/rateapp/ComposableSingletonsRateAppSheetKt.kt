/*
 * Holds two composable lambdas that each render RateAppSheet with a no-op event handler, a null
 * flow and an empty trailing lambda. The first uses the default State; the second builds a State
 * for the Like flow.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp

import androidx.compose.runtime.Composable
import com.raldeza.me.R

internal val lambda1 : @Composable () -> Unit = @Composable {
    RateAppSheet(state = RateAppContract.State(), handelEvent = {}, flow = null) {}
}

/**
 * Every State field is set here, with secondButton null and thirdButton still given text.
 */
internal val lambda2 : @Composable () -> Unit = @Composable {
    RateAppSheet(
        state = RateAppContract.State(
            currentFlow = RateAppContract.Flow.Like,
            image = R.drawable.img_heart2,
            headerText = "We like you too!",
            description = "Please tell us about your experience",
            mainButton = "Share your review",
            mainButtonIcon = R.drawable.ic_next_24,
            secondButton = null,
            thirdButton = "Not now",
        ),
        handelEvent = {}, flow = null
    ) {}
}
