/*
 * Supplies the 450 ms tween used for the arrow's Float rotation; the segment is ignored, so
 * opening and closing share this timing.
 */
package com.raldeza.me.ui.screens.help

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object ArrowRotationDegreeSpec {
    @Composable
    operator fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return tween(durationMillis = 450)
    }
}
