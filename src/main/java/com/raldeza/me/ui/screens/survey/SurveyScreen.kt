/*
 * Draws the survey screen from a state object held by a Hilt view model and sends every user
 * action back to it as an event. SurveyRoute gets the view model and passes its state, event
 * handler and one-off effect flow to the stateless SurveyScreen. SurveyScreen turns navigation
 * effects into NavController calls. While loading it shows only a progress indicator. Otherwise it
 * draws a scrolling list of a header, one row per survey item and a send footer, and adds a dialog
 * on top while the state holds dropdown data, where the user picks an answer through
 * SelectableTabs or switches to a text field.
 */
package com.raldeza.me.ui.screens.survey

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.R
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Binds the screen to its view model, so the stateless SurveyScreen below can also be driven by a
 * preview with fixed inputs.
 */
@Composable
fun SurveyRoute(
    navController: NavController,
) {
    // hiltViewModel scopes the view model to the current back stack entry, so it outlives
    // recompositions and configuration changes while this destination stays on the stack.
    val viewModel: SurveyViewModel = hiltViewModel()
    // Reading viewState through a delegate subscribes this composable to it, so each new state
    // recomposes the screen with the latest value.
    val state by viewModel.viewState
    SurveyScreen(
        navController = navController,
        handleEvent = viewModel::handleEvents,
        effectFlow = viewModel.effect,
        state = state
    )
}

/**
 * Everything drawn here comes from state, and every user action leaves through handleEvent, so
 * only the view model decides what changes.
 */
@Composable
internal fun SurveyScreen(
    navController: NavController,
    handleEvent: (SurveyContract.Event) -> Unit,
    effectFlow: Flow<SurveyContract.Effect>,
    state: SurveyContract.State,
) {
    // Effects are one-off commands kept apart from state. Each Navigate effect pushes its route,
    // and NavigateBack pops the current destination.
    HandleSideEffects(flow = effectFlow) {
        when (it) {
            is SurveyContract.Effect.Navigate -> {
                navController.navigate(it.route)
            }

            SurveyContract.Effect.NavigateBack -> navController.popBackStack()
        }
    }
    // Read once per composition and handed to every survey row, so all rows share this one focus
    // manager.
    val focusManager = LocalFocusManager.current
    // While loading, the progress indicator replaces the whole screen. Neither the dialog nor the
    // list is composed, and any dropdown data waits until loading ends.
    if (state.isLoading) {
        CircleProgress()
    } else {
        // ProgressDialog is always composed and gets the flag, so it decides for itself whether
        // anything is shown.
        ProgressDialog(show = state.showProgressDialog)
        state.dropdownData?.let {
            // The dialog exists only while dropdownData is non-null. When it leaves composition,
            // the input mode and text remembered inside it are discarded, so each opening starts
            // fresh.
            Dialog(
                // Dismissing clears state.dropdownData in the view model, which removes the dialog.
                onDismissRequest = {
                    handleEvent(SurveyContract.Event.OnDropdownDismiss)
                },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                )
            ) {
                // systemBarsPadding keeps the dialog contents clear of the status and navigation
                // bars.
                Box(
                    modifier = Modifier
                        .systemBarsPadding()
                        .background(MaterialTheme.extColors.white)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Holds a single item with the title and the answer controls.
                    LazyColumn {
                        val question = state.dropdownData!!
                        // The dropdown's own survey item gives the title and the current choice.
                        val dropdownItem = state.surveyItems.firstOrNull { it.id == question.questionId }
                        // Falls back to 0 when the item is missing, is not a dropdown or has no
                        // selection. With 0, no tab shows as selected unless an answer's id is 0.
                        // For example, a stored selection with id 11 highlights the tab paired
                        // with 11.
                        val selectedId = (dropdownItem?.questionData as? Question.Dropdown)?.selected?.id ?: 0
                        // Pairs each answer's id with its text, e.g. [(10, "Yes"), (11, "No")].
                        // SelectableTabs reports and compares these ids, so the id sent with
                        // OnDropdownSelected is the answer's id.
                        val selectableTabList: List<Pair<Int, String>> =
                            question.list.map { answer ->
                                Pair(answer.id, answer.answerText)
                            }
                        item {
                            // Starts in text mode only when the question has no answers. Both mode
                            // icons are shown only for a non-empty list, so such a question can
                            // never switch to tabs.
                            val isEditableInput = remember { mutableStateOf(selectableTabList.isEmpty()) }
                            // The typed text lives only in this dialog's composition and is lost
                            // when the dialog closes.
                            val inputText = remember { mutableStateOf(TextFieldValue()) }
                            Column(modifier = Modifier.padding(16.dp)) {
                                // The hint of the dropdown's survey item serves as the dialog
                                // title, and it is blank when no item matches the question id.
                                Text(
                                    text = dropdownItem?.hint.orEmpty(),
                                    style = MaterialTheme.typography.subtitle2.copy(fontSize = 14.sp),
                                )
                                Row(
                                    modifier = Modifier,
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // Tab mode shows the answers as tabs, with a pen icon beside
                                    // them for free text.
                                    if (!isEditableInput.value) {
                                        // The chosen id goes to the view model, which stores it and
                                        // clears dropdownData, so the dialog closes.
                                        SelectableTabs(
                                            modifier = Modifier.padding(top = 8.dp),
                                            items = selectableTabList,
                                            selectedId = selectedId,
                                            onSelectTab = { selectedOption ->
                                                handleEvent.invoke(
                                                    SurveyContract.Event.OnDropdownSelected(
                                                        question.questionId,
                                                        selectedOption
                                                    )
                                                )
                                            }
                                        )
                                        // The pen icon is shown only when there are answers to
                                        // pick from. Tapping it switches this dialog to the text
                                        // field without sending any event.
                                        AnimatedVisibility(visible = selectableTabList.isNotEmpty()) {
                                            IconButton(onClick = { isEditableInput.value = true }) {
                                                Icon(
                                                    painter = painterResource(id = R.drawable.icon_pen),
                                                    tint = Color.LightGray,
                                                    contentDescription = null
                                                )
                                            }
                                        }
                                    } else {
                                        // In text mode, the Box lets the edit icon sit over the
                                        // column that holds the field and the submit button.
                                        Box {
                                            Column {
                                                Spacer(modifier = Modifier.height(8.dp))
                                                // Shows up to five lines within a minimum height of
                                                // 100dp. Each change is copied into inputText so the
                                                // field shows what was typed.
                                                TextField(
                                                    value = inputText.value,
                                                    onValueChange = {
                                                        inputText.value = it
                                                    },
                                                    maxLines = 5,
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .defaultMinSize(minHeight = 100.dp)
                                                        .background(Color.White),
                                                )
                                                // Sends the question's current choice, so a tab
                                                // choice made earlier is kept; the survey model has
                                                // no place for dropdown text, so the text is not sent.
                                                Button(
                                                    shape = RoundedCornerShape(8.dp),
                                                    modifier = Modifier
                                                        .width(128.dp)
                                                        .height(42.dp)
                                                        .align(Alignment.CenterHorizontally),
                                                    onClick = {
                                                        handleEvent.invoke(
                                                            SurveyContract.Event.OnDropdownSelected(
                                                                question.questionId,
                                                                selectedId
                                                            )
                                                        )
                                                    },
                                                    contentPadding = PaddingValues(
                                                        start = 16.dp,
                                                        top = 0.dp,
                                                        end = 16.dp,
                                                        bottom = 0.dp,
                                                    ),
                                                ) {
                                                    Text(text = stringResource(id = R.string.submit))
                                                }
                                            }

                                            // Overlaid at the top end of the text field. Tapping
                                            // it returns to the tabs, and the typed text stays in
                                            // inputText while the dialog remains open.
                                            androidx.compose.animation.AnimatedVisibility(
                                                visible = selectableTabList.isNotEmpty(),
                                                modifier = Modifier.align(Alignment.TopEnd)
                                            ) {
                                                IconButton(onClick = { isEditableInput.value = false }) {
                                                    Icon(
                                                        painter = painterResource(id = R.drawable.icon_edit),
                                                        tint = Color.LightGray,
                                                        contentDescription = null
                                                    )
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        // Header, rows, spacer and footer are separate lazy items, so only the visible ones are
        // composed.
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.extColors.white)
                .systemBarsPadding()
                .fillMaxSize(),
        ) {
            item {
                // Fixed title from string resources.
                Header(titleResId = R.string.questionnaire)
            }

            // Keys tie each row's remembered state to its question rather than its position.
            // The id must be unique within surveyItems, because LazyColumn rejects duplicate keys.
            items(
                count = state.surveyItems.size,
                key = { index -> state.surveyItems[index].id },
                itemContent = { index ->
                    SurveyItemContent(state.surveyItems, handleEvent, focusManager).invoke(this, index)
                }
            )
            // Fixed 35dp gap between the last question and the send footer.
            item {
                Spacer(modifier = Modifier.height(35.dp))
            }
            item {
                // Whether submitting is allowed is decided by the view model through
                // isContinueButtonEnabled. The footer only reports the click.
                SurveySendItem(state, handleEvent)
            }

        }
    }

}

/**
 * Screen title in the h3 style, with 20dp padding at the sides and 24dp above and below.
 */
@Composable
internal fun Header(@StringRes titleResId: Int) {
    Text(
        text = stringResource(id = titleResId),
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
        style = MaterialTheme.typography.h3,
    )
}

/**
 * The caller owns the selection and reacts in onClick. A selected chip is filled with the primary
 * colour and has white text, and an unselected one is transparent with primary text. The 1dp
 * primary border is drawn in both states, so the chip's size does not change with selection.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SelectableChip(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val background =
        if (isSelected)
            ChipDefaults.chipColors(backgroundColor = MaterialTheme.colors.primary)
        else
            ChipDefaults.chipColors(backgroundColor = Color.Transparent)
    val textColor =
        if (isSelected) MaterialTheme.extColors.white
        else MaterialTheme.colors.primary
    Chip(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        colors = background,
    ) {
        // chipColors sets only the background here, so the label colour goes to the Text directly.
        Text(text = label, color = textColor)
    }
}


/**
 * A tab counts as selected when its id equals selectedId, not by its position, and a click reports
 * that id. The indicator is empty, so each tab's own modifier draws the selection. A selectedId
 * that matches no id therefore shows every tab unselected.
 */
@Composable
fun SelectableTabs(
    modifier: Modifier = Modifier,
    items: List<Pair<Int, String>>,
    selectedId: Int = 0,
    onSelectTab: (Int) -> Unit,
) {
    // Fixed 46dp height. The row is clipped to 16dp rounded corners before the 2dp padding is
    // applied.
    TabRow(
        selectedTabIndex = selectedId,
        modifier = modifier
            .height(46.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .padding(2.dp),
        backgroundColor = MaterialTheme.extColors.background,
        indicator = {}, // Don't draw an indicator
    ) {
        // Splits each pair into the id, used for matching and clicks, and the label shown.
        items.forEach { (itemId, itemText) ->
            val isSelected = selectedId == itemId
            // The selected tab gets a white rounded card inset by 3dp. Other tabs stay
            // transparent, so the row's background colour shows through.
            val background =
                if (isSelected)
                    Modifier
                        .padding(horizontal = 3.dp, vertical = 3.dp)
                        .clip(shape = RoundedCornerShape(6.dp))
                        .background(MaterialTheme.extColors.white)
                else
                    Modifier.background(Color.Transparent)
            // The click lambda captures this tab's id. For example, tapping the tab built from
            // (11, "No") calls onSelectTab(11).
            Tab(
                modifier = background,
                selected = isSelected,
                onClick = { onSelectTab.invoke(itemId) },
                text = {
                    Text(text = itemText)
                }
            )
        }
    }
}


/**
 * Renders the stateless screen with a handler that does nothing, an effect flow that never emits
 * and the default State, so no view model or real navigation is needed.
 */
@Preview(showBackground = true)
@Composable
fun PersonalInfoPreview() {
    SoundMeTheme {
        SurveyScreen(rememberNavController(), {}, emptyFlow(), SurveyContract.State())
    }
}
