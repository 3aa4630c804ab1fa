/*
 * Draws one survey question as a lazy list item, picks the widget by the question's kind, and
 * sends every user action to one event callback. SurveyItemContent is built with the full list of
 * render items, the handler and a focus manager, and invoke is then called with a lazy item scope
 * and an index into that list. Each branch draws a header from the item's hint, then the answer
 * control, then spacing. Choice widgets show the selection held in the question data, so they
 * change only after handleEvent leads to a new list. The two text kinds keep their own saved
 * editing state, seeded from the question.
 */
package com.raldeza.me.ui.screens.survey

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.raldeza.me.extensions.Space
import com.raldeza.me.extensions.paddingStartEnd
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.components.input.LockedInput
import com.raldeza.me.ui.components.text.TextH3
import com.raldeza.me.ui.screens.survey.model.Question
import com.raldeza.me.ui.screens.survey.model.SurveyRenderItem

/**
 * Holds no selection state of its own. items is read by position, so the index passed to invoke
 * must match the list the lazy list was built from.
 */
class SurveyItemContent(
    private val items: List<SurveyRenderItem>,
    private val handleEvent: (SurveyUiEvent) -> Unit,
    private val localFocus: FocusManager,
) {

    /**
     * The opt-in is needed for FlowRow. Question kinds with no branch below fall to else and draw
     * nothing for that index.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here before anything is drawn.
        when (val question = items[index]) {
            is SurveyRenderItem -> when (val item = question.questionData) {
                is Question.RadioFlex -> {
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    // scope.Space adds spacing around the item's sections through the lazy item
                    // receiver.
                    scope.Space(16.dp)
                    FlowRow(
                        modifier = Modifier.paddingStartEnd(20.dp)
                    ) {
                        // Single choice: a chip is highlighted only when its id equals the
                        // selected answer's id, and a null selection highlights none.
                        item.items.forEach { chip ->
                            SelectableChip(
                                label = chip.answerText,
                                isSelected = item.selected?.id == chip.id,
                                onClick = { handleEvent(radioFlexChipClick(chip)) },
                            )
                            // Called without scope, this Space resolves on the FlowRow's own
                            // receiver and separates the chips in the row.
                            Space(12.dp)
                        }
                    }
                    scope.Space(24.dp)
                }

                is Question.RadioSingle -> {
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    // The tabs are given (id, answerText) pairs. When nothing is selected,
                    // selectedId falls back to 0, so a tab whose id is 0 counts as selected. The
                    // handler gets the whole question along with the chosen id.
                    SelectableTabs(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        items = item.items.map { it.id to it.answerText },
                        onSelectTab = { handleEvent(radioSingleTabSelect(question, it)) },
                        selectedId = item.selected?.id ?: 0,
                    )
                    scope.Space(24.dp)
                }

                is Question.CheckboxList -> {
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    scope.Space(16.dp)
                    FlowRow(
                        modifier = Modifier.paddingStartEnd(20.dp)
                    ) {
                        // Multi choice: selected is a collection, and a chip is highlighted when
                        // any entry shares its id.
                        item.items.forEach { chip ->
                            SelectableChip(
                                label = chip.answerText,
                                isSelected = item.selected.any { it.id == chip.id },
                                onClick = { handleEvent(checkboxListChipClick(chip)) },
                            )
                            Space(12.dp)
                        }
                    }
                    scope.Space(24.dp)
                }

                is Question.CheckboxFlex -> {
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    scope.Space(16.dp)
                    FlowRow(
                        modifier = Modifier.paddingStartEnd(20.dp)
                    ) {
                        // The layout is the same as CheckboxList. The only difference is that
                        // clicks go through checkboxFlexChipClick.
                        item.items.forEach { chip ->
                            SelectableChip(
                                label = chip.answerText,
                                isSelected = item.selected.any { it.id == chip.id },
                                onClick = { handleEvent(checkboxFlexChipClick(chip)) },
                            )
                            Space(12.dp)
                        }
                    }
                    scope.Space(24.dp)
                }

                is Question.TextArea -> {
                    // Kept with rememberSaveable and TextFieldValue.Saver, so the cursor and text
                    // survive recomposition and recreation. The question's text only seeds the
                    // first value, with null becoming empty. A later change to that text does not
                    // reset the field.
                    var text by rememberSaveable(stateSaver = TextFieldValue.Saver) {
                        mutableStateOf(
                            TextFieldValue((question.questionData as Question.TextArea).text.orEmpty())
                        )
                    }
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    scope.Space(16.dp)
                    // clip and the 200dp size apply to the outer bounds, and the padding then
                    // insets the field inside them. Every onValueChange sends textAreaChange, even
                    // one that only moves the cursor.
                    Input(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
                        value = text,
                        hint = question.hint,
                        capitalization = KeyboardCapitalization.Sentences,
                        onValueChange = {
                            text = it
                            handleEvent(textAreaChange(question, text))
                        },
                    )
                    scope.Space(24.dp)
                }

                is Question.Text -> {
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    scope.Space(16.dp)
                    // This state works the same way as the TextArea state: it is seeded once from
                    // the question text and then owned by this composition.
                    var text by rememberSaveable(stateSaver = TextFieldValue.Saver) {
                        mutableStateOf(
                            TextFieldValue((question.questionData as Question.Text).text.orEmpty())
                        )
                    }
                    // onNext only clears focus through localFocus. It does not move focus to the
                    // next field.
                    Input(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        value = text,
                        hint = question.hint,
                        onNext = { localFocus.clearFocus() },
                        onValueChange = {
                            val changed = text.text != it.text
                            text = it
                            if (changed) {
                                // Only a change in content sends an event; a change that only
                                // moves the cursor or selection just updates state.
                                handleEvent(textChange(question, text))
                            }
                        },
                    )
                    scope.Space(24.dp)
                }

                is Question.Dropdown -> {
                    TextH3(modifier = Modifier.paddingStartEnd(20.dp), text = question.hint)
                    scope.Space(16.dp)
                    // The field is never edited here. It shows the selected answer's text, or null
                    // when none is chosen. A click only sends dropdownLock with the question, and
                    // the choice itself comes back through the updated items.
                    LockedInput(
                        modifier = Modifier.paddingStartEnd(20.dp),
                        text = item.selected?.answerText,
                        hint = question.hint,
                        onClick = { handleEvent(dropdownLock(question)) },
                    )
                    scope.Space(24.dp)
                }

                else -> Unit
            }
        }
    }
}
