/*
 * Defines the personal-info screen's contract: a form state holding name, gender, birthday and
 * flags, the user events that can change it, and one-off effects such as navigation, error
 * messages and date selection. It holds only types and no logic, apart from a derived enablement
 * check on the state.
 */
package com.raldeza.me.ui.screens.personal_info

import com.raldeza.me.core.base.SideEffect
import com.raldeza.me.core.base.ViewEvent
import com.raldeza.me.core.base.ViewState
import com.raldeza.me.domain.model.user.Gender
import java.util.Date

class PersonalInfoContract {

    /**
     * Defaults describe an empty form: blank names, FEMALE gender, no birthday and every flag off.
     */
    data class State(
        val firstName: String = "",
        val lastName: String = "",
        val gender: Gender = Gender.FEMALE,
        val birthday: Date? = null,
        var tabIndex: Int = 0,
        val showProgress: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val firstNameError: Boolean = false,
        val lastNameError: Boolean = false
    ) : ViewState {
        /**
         * Recomputed on each read rather than stored. For example, firstName "Ana", lastName " "
         * and any birthday gives false, because the blank last name fails isNotBlank().
         */
        val isContinueButtonEnabled: Boolean
            get() = firstName.isNotBlank() && lastName.isNotBlank() && birthday != null

    }

    sealed class Effect : SideEffect {
        data class Navigate(val route: String) : Effect()
        object NavigateBack : Effect()
        data class ShowErrorMessage(val message: String) : Effect()
        data class SelectDate(val date: Date?) : Effect()
    }

    sealed class Event : ViewEvent {
        data class FirstNameChanged(val text: String) : Event()
        data class LastNameChanged(val text: String) : Event()
        data class GenderChanged(val gender: Gender) : Event()
        data class BirthdayClick(val oldDate: Date?) : Event()
        data class BirthdayChange(val newDate: Date) : Event()
        data class TabChange(val id: Int) : Event()
        object NextButtonClick : Event()
    }
}
