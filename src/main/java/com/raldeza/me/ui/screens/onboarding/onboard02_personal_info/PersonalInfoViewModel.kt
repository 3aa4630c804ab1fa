/*
 * Loads the user's profile once when the view model is created and copies its names, gender,
 * birthday and matching tab into the form state, which starts out in a loading state. Each UI
 * event then updates that state or emits an effect through the base class's setState and
 * setEffect. On the next button, the current state is sent to the repository as a profile update.
 * Success navigates to the interests screen in onboarding mode. A validation failure sets the
 * first and last name error flags from the server's reasons, and any other failure goes to the
 * snackbar.
 */
package com.raldeza.me.ui.screens.onboarding.onboard02_personal_info

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.domain.model.user.Gender
import com.raldeza.me.extensions.onMain
import com.raldeza.me.extensions.toServerDate
import com.raldeza.me.extensions.validateAndGet
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseScreenMode
import com.raldeza.me.ui.screens.personal_info.PersonalInfoContract
import com.raldeza.me.ui.snackbar.SnackbarBridge
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : BaseViewModel<PersonalInfoContract.Event, PersonalInfoContract.State, PersonalInfoContract.Effect>() {

    override fun setInitialState(): PersonalInfoContract.State {
        // The form stays behind the spinner until the profile load ends, so its fields start from
        // the loaded values.
        return PersonalInfoContract.State(
            isLoading = true,
        )
    }

    init {
        // The load starts in init, so it runs once per view model instance; the state writes in it
        // are passed to onMain.
        viewModelScope.launch(Dispatchers.IO) {
            val userResult = withContext(Dispatchers.IO) {
                userRepository.getProfileSafe()
            }
            if (userResult.isSuccess) {
                val profile = userResult.getOrThrow()
                val date = profile.birthday.validateAndGet()
                // Tab index: female is the first tab, male the second
                val tab = when (profile.gender) {
                    // Keep this in step with the TabChange handler, which maps id 0 back to FEMALE
                    // and any other id to MALE.
                    Gender.FEMALE -> { 0 }
                    Gender.MALE -> { 1 }
                }
                onMain {
                    setState {
                        copy(
                            firstName = profile.firstName,
                            lastName = profile.lastName,
                            gender = profile.gender,
                            birthday = date,
                            tabIndex = tab,
                            isLoading = false
                        )
                    }
                }
            } else {
                // A failed load shows the empty form; the error text goes to the snackbar, with a
                // fallback when the exception has no message.
                onMain { setState { copy(isLoading = false) } }
                // The stack trace and the snackbar message come from the IO coroutine, after the
                // loading flag's reset has been posted to main.
                val error = userResult.exceptionOrNull()
                error?.printStackTrace()
                error?.let {
                    SnackbarBridge.send(
                        SnackbarBridge.SnackBarType.Error(
                            it.message ?: "Unknown server exception"
                        )
                    )
                }
            }
        }
    }

    override fun handleEvents(event: PersonalInfoContract.Event) {
        when(event) {
            is PersonalInfoContract.Event.BirthdayChange -> {
                // The new date is stored as given, with no check.
                setState { copy(birthday = event.newDate) }
            }
            is PersonalInfoContract.Event.BirthdayClick -> {
                // The state is not changed here; birthday changes only when a BirthdayChange event
                // arrives.
                setEffect { PersonalInfoContract.Effect.SelectDate(event.oldDate) }
            }
            is PersonalInfoContract.Event.FirstNameChanged -> {
                // Editing a name clears that field's error flag, which a server validation failure
                // on NextButtonClick may have set.
                setState { copy(firstName = event.text, firstNameError = false) }
            }
            is PersonalInfoContract.Event.GenderChanged -> {
                setState {
                    // Unlike TabChange, this changes the gender but leaves tabIndex as it was.
                    copy(gender = event.gender)
                }
            }
            is PersonalInfoContract.Event.LastNameChanged -> {
                setState { copy(lastName = event.text, lastNameError = false) }
            }
            is PersonalInfoContract.Event.TabChange -> {
                // For example, id 0 gives FEMALE with tabIndex 0, while id 1 or any other value
                // gives MALE and stores that id as tabIndex.
                val gender = if (event.id == 0) { Gender.FEMALE } else { Gender.MALE }
                setState { copy(gender = gender, tabIndex = event.id) }
            }
            is PersonalInfoContract.Event.NextButtonClick -> {
                viewModelScope.launch(Dispatchers.IO) {
                    setState { copy(isLoading = true) }
                    val chunk = viewState.value.let {
                        // If there is no birthday, or toServerDate returns null, requireNotNull
                        // throws here and updateProfile is not called.
                        val birthday = requireNotNull(it.birthday?.toServerDate())
                        // The update is built from viewState at this moment, so edits made while
                        // it is in flight are not sent.
                        userRepository.updateProfile(
                            firstName = it.firstName,
                            lastName = it.lastName,
                            genderId = it.gender.value,
                            serverDate = birthday
                        )
                    }
                    if (chunk.isSuccess) {
                        val result = chunk.getOrThrow()
                        setState { copy(isLoading = false) }
                        // Navigation happens only on success, and then the exception branch below
                        // finds null and does nothing.
                        setEffect {
                            PersonalInfoContract.Effect.Navigate(
                                route = Screen.InterestsChoseScreen(
                                    InterestsChoseScreenMode.ONBOARDING
                                ).route
                            )
                        }
                    }
                    chunk.exceptionOrNull().let {
                        if (it is NetworkException.ValidateException) {
                            val reasons = it.reasons
                            // Each flag is true when any reason's propertyPath matches the field
                            // name exactly. For example, a single reason for "lastName" gives
                            // lastNameError true and firstNameError false, replacing both earlier
                            // flags.
                            val isLastName = reasons.any { reason ->
                                reason.propertyPath == "lastName"
                            }
                            val isFirstName = reasons.any { reason ->
                                reason.propertyPath == "firstName"
                            }
                            onMain {
                                setState {
                                    copy(isLoading = false,
                                        firstNameError = isFirstName,
                                        lastNameError = isLastName)
                                }
                            }
                        } else if (it != null) {
                            // Any other failure ends the spinner and reports the error.
                            onMain { setState { copy(isLoading = false) } }
                            // The exception's message is sent to the snackbar, with a fixed text
                            // when the message is null.
                            SnackbarBridge.send(
                                SnackbarBridge.SnackBarType.Error(
                                    it.message ?: "Unknown server exception"
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
