/*
 * Runs a rate-the-app sheet as a small state machine. Each UI event either rewrites the sheet's
 * content in State (image, header, description and button labels) or emits a one-shot Effect for
 * the screen to carry out. The stored currentFlow decides what the main button does: Rate moves to
 * the Like content, Like opens Google Play and NotLike sends an email. The second button switches
 * to NotLike, and the third button always closes the sheet.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp

import com.raldeza.me.R
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.Effect
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.Event
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.Flow
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RateAppSheetViewModel @Inject constructor(
    userRepository: UserRepository
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.ButtonSecondClick -> {
                // Switching to NotLike sets secondButton to null, so afterwards only the main
                // button (leading to SendEmail) and the third button (Close) have labels.
                setState {
                    copy(
                        currentFlow = Flow.NotLike,
                        image = R.drawable.img_heart3,
                        headerText = "Sorry you’re having trouble",
                        description = "Please tell us how we can help you",
                        mainButton = "Write a bug report",
                        mainButtonIcon = R.drawable.ic_next_24,
                        secondButton = null,
                        thirdButton = "Not now"
                    )
                }
            }
            // Closing behaves the same in every flow and leaves state untouched.
            Event.ButtonThirdClick -> {
                setEffect {
                    Effect.Close
                }
            }
            Event.MainButtonClick -> {
                // The flow is read when the click happens, so the same event has different
                // outcomes. For example, a first click in Rate moves to Like, and a second click
                // then emits OpenGooglePlay.
                when (viewState.value.currentFlow) {
                    Flow.Like -> setEffect {
                        Effect.OpenGooglePlay
                    }
                    Flow.NotLike -> setEffect {
                        Effect.SendEmail
                    }
                    // In Rate the click only changes content and emits no effect until the next
                    // main-button click.
                    Flow.Rate -> setState {
                        copy(
                            currentFlow = Flow.Like,
                            image = R.drawable.img_heart2,
                            headerText = "We like you too!",
                            description = "Please tell us about your experience",
                            mainButton = "Share your review",
                            mainButtonIcon = R.drawable.ic_next_24,
                            secondButton = null,
                            thirdButton = "Not now"
                        )
                    }
                }
            }
        }
    }

}
