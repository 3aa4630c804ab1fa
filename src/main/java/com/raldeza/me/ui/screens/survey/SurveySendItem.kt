/*
 * Renders the survey's full-width continue button as a lazy-list item, followed by a 20 dp gap.
 * Whether the button can be pressed comes from state.isContinueButtonEnabled, and a tap sends
 * NextButtonClick to handleEvent.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.extensions.Space
import com.raldeza.me.ui.components.button.SmButtonArrow

@Composable
internal fun LazyItemScope.SurveySendItem(
    state: SurveyContract.State,
    handleEvent: (SurveyContract.Event) -> Unit
) {
    SmButtonArrow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp),
        enabled = state.isContinueButtonEnabled,
        text = stringResource(R.string.SurveyViewController_button)
    ) {
        // This lambda only forwards the event and changes no state itself.
        handleEvent(SurveyContract.Event.NextButtonClick)
    }
    Space(20.dp)
}
