/*
 * Loads the user's profile once when the view model is created, fills the edit form state from it,
 * and then applies form events as immutable state copies. Saving sends the current state to the
 * repository on the IO dispatcher. Success clears loading and emits a back-navigation effect; a
 * validation exception flags the first or last name field; any other failure shows an error
 * snackbar. Gender and tab index stay in step: female maps to tab 0 and male to tab 1, both on
 * load and on tab change.
 */
package com.raldeza.me.ui.screens.personal_info

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.domain.model.user.Gender
import com.raldeza.me.extensions.onMain
import com.raldeza.me.extensions.toServerDate
import com.raldeza.me.extensions.validateAndGet
import com.raldeza.me.ui.screens.personal_info.PersonalInfoContract.Effect
import com.raldeza.me.ui.screens.personal_info.PersonalInfoContract.Event
import com.raldeza.me.ui.screens.personal_info.PersonalInfoContract.State
import com.raldeza.me.ui.snackbar.SnackbarBridge
import com.raldeza.me.ui.snackbar.SnackbarBridge.SnackBarType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileEditViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel<Event, PersonalInfoContract.State, PersonalInfoContract.Effect>() {

    init {
        // Started from init, so the profile request runs once per view model instance, before any
        // event is handled.
        viewModelScope.launch(Dispatchers.IO) {
            val userResult = withContext(Dispatchers.IO) {
                userRepository.getProfileSafe()
            }

            if (userResult.isSuccess) {
                val profile = userResult.getOrThrow()
                // The birthday passes through validateAndGet before it reaches the state, so the
                // form never holds the raw profile value.
                val birthDay = profile.birthday.validateAndGet()
                // The loaded profile is applied on the main thread.
                onMain {
                    setState {
                        copy(
                            firstName = profile.firstName,
                            lastName = profile.lastName,
                            gender = profile.gender,
                            birthday = birthDay,
                            isLoading = false,
                            tabIndex = when (profile.gender) {
                                Gender.FEMALE -> 0
                                Gender.MALE -> 1
                            }
                        )
                    }
                }
            } else {
                // On failure the state is left untouched; the exception is printed and its
                // message, or the fallback text when the message is null, goes to the snackbar.
                userResult.exceptionOrNull()?.printStackTrace()
                userResult.exceptionOrNull()?.let {
                    SnackbarBridge.send((SnackBarType.Error(it.message ?: "Unknown server exception")))
                }
            }
        }
    }

    override fun setInitialState() = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.FirstNameChanged -> setState { copy(firstName = event.text, firstNameError = false) }
            is Event.LastNameChanged -> setState { copy(lastName = event.text, lastNameError = false) }
            is Event.GenderChanged -> setState { copy(gender = event.gender) }
            is Event.BirthdayChange -> setState { copy(birthday = event.newDate) }
            is Event.BirthdayClick -> setEffect { Effect.SelectDate(event.oldDate) }
            is Event.TabChange -> setState {
                copy(
                    gender = if (event.id == 0) Gender.FEMALE else Gender.MALE,
                    tabIndex = event.id
                )
            }

            Event.NextButtonClick -> {
                viewModelScope.launch(Dispatchers.IO) {
                    setState {
                        copy(isLoading = true)
                    }
                    // Read after the loading flag is set, so the request uses the latest form
                    // values. If birthday is null, requireNotNull throws inside this coroutine
                    // before the repository is called.
                    val state = viewState.value
                    val result = userRepository.updateProfile(
                        firstName = state.firstName,
                        lastName = state.lastName,
                        genderId = state.gender.value,
                        serverDate = requireNotNull(state.birthday?.toServerDate())
                    )

                    if (result.isSuccess) {
                        val profile = result.getOrThrow()
                        setState { copy(isLoading = false) }
                        setEffect { Effect.NavigateBack }
                    }
                    // Runs after success too; then the exception is null, so the else branch
                    // resets loading again and sends no snackbar.
                    result.exceptionOrNull().let {
                        when (it) {
                            is NetworkException.ValidateException -> {
                                val errCat = it.reasons
                                // Each flag is an exact propertyPath match, so a name with no
                                // matching reason gets false, clearing any earlier error on it.
                                val lnError = errCat.any { v -> v.propertyPath == "lastName" }
                                val fnError = errCat.any { v -> v.propertyPath == "firstName" }

                                onMain {
                                    setState {
                                        copy(
                                            isLoading = false,
                                            firstNameError = fnError,
                                            lastNameError = lnError
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Loading is reset before the snackbar, so the form is usable
                                // again whatever the error.
                                onMain { setState { copy(isLoading = false) } }
                                it?.let { e ->
                                    SnackbarBridge.send(SnackBarType.Error(e.message ?: "Unknown server exception"))
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
