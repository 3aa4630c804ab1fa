/*
 * Lazy-list item that draws the full-width continue button with 20 dp side padding, followed by a
 * 20 dp spacer. The button is enabled from state.isContinueButtonEnabled and labeled from a string
 * resource. Its click handler is a NextButtonClickAction kept in the composer's remembered slot,
 * so recompositions reuse one instance.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.button.SmButtonArrow

import kotlin.Unit

internal class ContinueButtonContent(
    private val state: SurveyContract.State,
    private val handleEvent: (SurveyContract.Event) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Padding is horizontal only; the vertical gap below the button comes from the trailing
        // spacer.
        val modifier = Modifier.fillMaxWidth().padding(
            start = 20.dp,
            end = 20.dp
        )
        val text = stringResource(R.string.SurveyViewController_button)
        val enabled = state.isContinueButtonEnabled
        // The click handler is remembered and only recreated when handleEvent changes
        p2.startReplaceableGroup(1125380593)
        // changedInstance reports whether handleEvent differs from the one seen on the previous
        // composition. Composer.Empty means nothing is stored yet, as on first composition. In
        // either case a new action is built and stored.
        val handlerChanged = p2.changedInstance(this.handleEvent)
        var onClick = p2.rememberedValue()
        if (handlerChanged || onClick === Composer.Empty) {
            onClick = NextButtonClickAction(this.handleEvent)
            p2.updateRememberedValue(onClick)
        }
        p2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        SmButtonArrow(
            modifier = modifier,
            enabled = enabled,
            text = text,
            onClick = onClick as () -> Unit,
            composer = p2,
            changed = 6
        )
        p1.Space(
            height = 20.dp,
            composer = p2,
            changed = p3 and 0xE or 0x30
        )
    }
}
