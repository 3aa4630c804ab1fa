/*
 * Shows an editable personal-info form with first name, last name, a tab selector, a birthday
 * field and a save button, all driven by a state object. Every user action goes out as an event
 * through handleEvent. Effects arrive on a flow that is collected once and either navigate forward
 * or back or open a wheel date-picker dialog. Confirming the dialog sends the picked date as
 * another event, and the birthday field shows it only after an updated state comes back. Two
 * previews render the block with default state, the second wrapped in the app theme.
 */
package com.raldeza.me.ui.screens.personal_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.commandiron.wheel_picker_compose.core.WheelPickerDefaults
import com.raldeza.me.extensions.toDate
import com.raldeza.me.extensions.toLocalDate
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.button.SmButton
import com.raldeza.me.ui.components.dialog.ProgressDialog
import com.raldeza.me.ui.components.input.DateInputText
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.components.progress.CircleProgress
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.CustomTabs
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.extColors
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Stateless apart from the dialog flag and the text and tab mirrors below. saveButtonText only
 * changes the label, since the click always sends the same NextButtonClick event. flow may be
 * null, as in the previews, and then no effect is ever handled.
 */
@Composable
fun EditPersonalInfoBlock(
    navController: NavController,
    handleEvent: (PersonalInfoContract.Event) -> Unit,
    flow: Flow<PersonalInfoContract.Effect>?,
    viewState: PersonalInfoContract.State,
    saveButtonText: String = "Continue",
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Set only by a SelectDate effect and cleared by dismissing, Cancel or OK, so the dialog opens
    // only when the effect producer asks for it.
    var openDialog by remember { mutableStateOf(false) }

    // The constant key starts this collector once when the block enters composition and keeps it
    // for as long as the block stays there. A new flow instance passed on recomposition is not
    // picked up.
    LaunchedEffect("side-effects_key") {
        // onEach plus collect() suspends for the flow's lifetime inside the effect's coroutine.
        // When flow is null, the safe calls skip collection entirely.
        flow?.onEach { effect ->
            when (effect) {
                is PersonalInfoContract.Effect.Navigate -> navController.navigate(
                    Screen.InterestsChoseScreen(
                        mode = InterestsChoseScreenMode.ONBOARDING
                    ).route
                )

                is PersonalInfoContract.Effect.ShowErrorMessage -> {
                }

                // Navigate always goes to the interests screen in onboarding mode, whatever the
                // effect carries, while NavigateBack just pops the current destination.
                PersonalInfoContract.Effect.NavigateBack -> navController.popBackStack()
                is PersonalInfoContract.Effect.SelectDate -> openDialog = true
            }
        }?.collect()
    }

    // Used by the first-name field so that its IME "next" action moves focus down to the last-name
    // field.
    val manager = LocalFocusManager.current
    // These remembered values are taken from viewState and taken again when it changes (the loaded
    // profile arrives after the first composition); user edits update these locals and are also
    // reported through handleEvent.
    var firstNameText by remember(viewState.firstName) { mutableStateOf(viewState.firstName) }
    var lastNameText by remember(viewState.lastName) { mutableStateOf(viewState.lastName) }
    var selectedIndex by remember(viewState.tabIndex) { mutableStateOf(viewState.tabIndex) }

    MainBackground {
        // While loading, the whole form, including any open dialog, is replaced by the spinner, so
        // nothing below is composed until isLoading turns false.
        if (viewState.isLoading) {
            CircleProgress()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) lets the fields take all height left after the button, which keeps
                // the save button pinned to the bottom of the outer column.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Space(height = 16.dp)
                    Input(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        text = firstNameText,
                        hint = "First Name",
                        onNext = { manager.moveFocus(FocusDirection.Down) },
                        isError = viewState.firstNameError,
                        onValueChange = {
                            firstNameText = it
                            handleEvent(
                                PersonalInfoContract.Event.FirstNameChanged(
                                    text = it
                                )
                            )
                        }
                    )
                    Spacer(Modifier.height(16.dp))
                    // The last field's "next" action hides the keyboard instead of moving focus,
                    // because no text field follows it.
                    Input(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        text = lastNameText,
                        hint = "Last Name",
                        onNext = { keyboardController?.hide() },
                        isError = viewState.lastNameError,
                        onValueChange = {
                            lastNameText = it
                            handleEvent(
                                PersonalInfoContract.Event.LastNameChanged(
                                    text = it
                                )
                            )
                        }
                    )
                    Spacer(Modifier.height(16.dp))
                    // The local selectedIndex changes at once for responsive tabs, while the
                    // TabChange event lets the state holder record the choice too.
                    CustomTabs(
                        modifier = Modifier
                            .height(46.dp)
                            .padding(start = 18.dp, end = 18.dp),
                        selectedIndex = selectedIndex,
                        onSelectTab = {
                            selectedIndex = it
                            handleEvent(PersonalInfoContract.Event.TabChange(it))
                        })
                    Spacer(Modifier.height(16.dp))
                    // Unlike the names, the birthday is read straight from viewState with no local
                    // copy, so it only changes after a BirthdayChange event produces a new state.
                    DateInputText(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        date = viewState.birthday,
                        hint = "Birthday",
                        onClick = {
                            keyboardController?.hide()
                            handleEvent(PersonalInfoContract.Event.BirthdayClick(it))
                        }
                    )
                    Spacer(Modifier.height(24.dp))
                }
                // Enabling depends entirely on viewState.isContinueButtonEnabled, so validation
                // lives with whoever builds the state, not here.
                SmButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
                    enabled = viewState.isContinueButtonEnabled,
                    text = saveButtonText,
                    onClick = { handleEvent(PersonalInfoContract.Event.NextButtonClick) }
                )
                // Placed inside the form column, so it appears only when not loading and
                // viewState.showProgress is true.
                ProgressDialog(viewState.showProgress)
            }

            if (openDialog) {
                // Starts from the current birthday, or null when none is set yet. Each snap of the
                // wheel overwrites it, and OK sends whatever value it holds at that moment.
                var selectedDate = viewState.birthday?.toLocalDate()
                val thirteenYearsAgo = remember { mutableStateOf(false) }
                val backgroundColor = MaterialTheme.colors.onBackground
                val textColor = MaterialTheme.extColors.text

                // Dismissing by tapping outside or pressing back only closes the dialog and sends
                // no event, the same as Cancel.
                Dialog(
                    onDismissRequest = { openDialog = false }
                ) {
                    // Draw a rectangle shape with rounded corners inside the dialog
                    SoundMeTheme {
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            color = MaterialTheme.extColors.white
                        ) {
                            // The column background uses the theme's onBackground colour, read
                            // outside the dialog, so it paints over the Surface's white fill
                            // except at the rounded corners clipped by the Surface.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(backgroundColor),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = "Chose date",
                                    modifier = Modifier.padding(16.dp),
                                    color = textColor,
                                    style = MaterialTheme.typography.subtitle1
                                )
                                Space(height = 16.dp)
                                // The picker's latest selectable date is the same day 13 years
                                // before today. For example, on 2030-06-15 the cap is 2017-06-15,
                                // and with no birthday set the wheel also starts there.
                                val dateNow = LocalDate.now().minus(Period.ofYears(13))
                                // startDate is used only when the picker first appears. After
                                // that, each time the wheel settles, onSnappedDate writes the
                                // settled date into selectedDate.
                                WheelDatePicker(
                                    startDate = selectedDate ?: dateNow,
                                    maxDate = dateNow,
                                    textColor = textColor,
                                    selectorProperties = WheelPickerDefaults.selectorProperties(
                                        enabled = true,
                                        shape = RoundedCornerShape(8.dp),
                                        color = MaterialTheme.colors.secondary,
                                    ),
                                    onSnappedDate = {
                                        selectedDate = it
                                    }
                                )
                                Space(height = 16.dp)
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(end = 16.dp),
                                    horizontalArrangement = Arrangement.End,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Closes without an event, so the previous birthday in
                                    // viewState stays as it was.
                                    SmButton(
                                        text = "Cancel",
                                        onClick = {
                                            openDialog = false
                                        },
                                    )
                                    Space(width = 8.dp)
                                    // Closes the dialog first and then converts the picked
                                    // LocalDate back to the Date type the state uses before
                                    // sending BirthdayChange.
                                    SmButton(
                                        text = "\u041e\u041a",
                                        onClick = {
                                            openDialog = false
                                            handleEvent(
                                                PersonalInfoContract.Event.BirthdayChange(
                                                    selectedDate!!.toDate()
                                                )
                                            )
                                        },
                                    )
                                }
                                Space(height = 8.dp)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews with default state and a no-op handler. Because flow is null, no effects are collected
 * and the dialog never opens.
 */
@Composable
@Preview(showBackground = true)
fun EditPersonalInfoPreview() {
    EditPersonalInfoBlock(
        navController = rememberNavController(),
        handleEvent = {},
        flow = null,
        viewState = PersonalInfoContract.State(),
        saveButtonText = "Save",
    )
}

/**
 * Same as the preview above but wrapped in SoundMeTheme, so the theme's colours and the extended
 * colours used here come from that theme.
 */
@Composable
@Preview(showBackground = true)
fun EditPersonalInfoDarkPreview() {
    SoundMeTheme {
        EditPersonalInfoBlock(
            navController = rememberNavController(),
            handleEvent = {},
            flow = null,
            viewState = PersonalInfoContract.State(),
            saveButtonText = "Save",
        )
    }
}
