/*
 * Supplies the 450 ms tween for the card's corner radius, set to the same length as the other card
 * specs so the parts move together.
 */
package com.raldeza.me.ui.screens.help

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object CardRoundedCornersSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> {
        // FastOutSlowInEasing is also the default easing for tween, so naming it changes nothing
        // about the curve.
        return tween(
            durationMillis = 450,
            easing = FastOutSlowInEasing
        )
    }
}
