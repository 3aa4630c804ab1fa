/*
 * Supplies the 450 ms tween for the card's Dp elevation; ignoring the segment gives expanding and
 * collapsing the same timing.
 */
package com.raldeza.me.ui.screens.help

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object CardElevationSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> {
        return tween(durationMillis = 450)
    }
}
