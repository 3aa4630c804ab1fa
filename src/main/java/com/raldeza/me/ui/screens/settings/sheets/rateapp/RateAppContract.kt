/*
 * Describes the rate-app sheet's contract. State carries the current Flow, text, and drawable
 * resource ids for the image and main-button icon. Event names three button clicks, and Effect
 * lists what may follow: closing, sending email, opening Google Play or navigating.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp

import com.raldeza.me.R
import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState

class RateAppContract {

    /**
     * Every field has a default, so State() alone yields the Rate step with its first-step text
     * and icons.
     */
    data class State(
        val currentFlow: Flow = Flow.Rate,
        val image: Int = R.drawable.img_heart1,
        val headerText: String = "Psst, do you like our app?",
        val description: String = "Help us to be the best service for you",
        val mainButton: String = "Yes, I like",
        val mainButtonIcon: Int = R.drawable.ic_interests_24,
        val secondButton: String? = "Not really",
        val thirdButton: String? = "Not now",
    ) : ViewState

    sealed class Flow {
        object Rate : Flow()
        object Like : Flow()
        object NotLike : Flow()
    }

    sealed class Event : ViewEvent {
        object MainButtonClick: Event()
        object ButtonSecondClick: Event()
        object ButtonThirdClick: Event()
    }

    sealed class Effect : SideEffect {
        object Close : Effect()
        object SendEmail : Effect()
        object OpenGooglePlay : Effect()
        /**
         * Navigate is the only effect that carries data, the route string to go to.
         */
        data class Navigate(
            val route: String
        ) : Effect()
    }
}
