/*
 * Collects, saves and verifies the user's email address on a screen that also has two opt-in
 * switches. On creation it loads any stored email contact in the background and copies it into the
 * state. Screen events update the state, and a verify click runs the save or verification call on
 * the IO dispatcher. The outcome is passed to onSuccess or onFail, which use onMain to update
 * state and send effects or snackbars on the main thread. The mode taken from the saved state
 * decides whether the switches lead to subscriptions and which navigation effect is sent.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.repository.contacts.ContactsRepository
import com.raldeza.me.data.repository.subscriptions.SubscriptionsRepository
import com.raldeza.me.domain.model.contacts.Contact
import com.raldeza.me.domain.model.contacts.ContactType
import com.raldeza.me.domain.model.subscription.Subscription
import com.raldeza.me.extensions.isValidEmail
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailContract.Effect
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailContract.Event
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailContract.State
import com.raldeza.me.ui.snackbar.SnackbarBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ContactInfoEmailViewModel @Inject constructor(
    private val contactsRepository: ContactsRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Event, State, Effect>() {
    /**
     * checkNotNull throws IllegalStateException when the "mode" argument is absent, so the view
     * model cannot be created without it.
     */
    private val mode: ContactInfoScreenMode = checkNotNull(savedStateHandle["mode"])

    init {
        // Both outcomes clear isLoading. On success the button is enabled whenever the stored
        // value is non-blank, without the isValidEmail check that typed input goes through.
        viewModelScope.launch(Dispatchers.IO) {
            contactsRepository.getContact(ContactType.Email)
                .onSuccess { contact ->
                    onMain {
                        setState {
                            copy(
                                email = contact.value,
                                isButtonEnabled = contact.value.isNotBlank(),
                                isLoading = false
                            )
                        }
                    }
                }.onFailure {
                    onMain {
                        setState {
                            copy(isLoading = false)
                        }
                    }
                }
        }
    }

    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.EmailChanged -> {
                // The button follows the format check on every keystroke, and isError is reset so
                // an earlier validation error disappears as soon as the user edits the field.
                val validEmail = event.email.isValidEmail()
                setState {
                    copy(
                        email = event.email,
                        isButtonEnabled = validEmail,
                        isError = false
                    )
                }
            }

            is Event.NotifySwitchChanged -> {
                setState {
                    this.copy(notifyAboutNewSponsored = event.checked)
                }
            }

            is Event.SubscibeSwitchChanged -> {
                setState {
                    this.copy(subscribeToNews = event.checked)
                }
            }

            Event.VerifyButtonClick -> {
                setState { copy(isLoading = true) }
                viewModelScope.launch(Dispatchers.IO) {
                    // This is a snapshot taken when the coroutine starts. The same email is used
                    // both for the save and for the navigation result, so edits made after the
                    // click are not sent.
                    val state = viewState.value
                    val contact = contactsRepository.getContact(ContactType.Email).getOrNull()

                    // No stored email or a different one: save it; otherwise resend the verification request
                    if (contact?.value.isNullOrBlank() || contact?.value != state.email) {
                        contactsRepository.createContactSuspend(
                            Contact(ContactType.Email, state.email)
                        ).onSuccess {
                            onSuccess(state)
                        }.onFailure {
                            onFail(it)
                        }
                    } else {
                        contactsRepository.sendEmailVerifyRequest()
                            .onSuccess {
                                onSuccess(state)
                            }.onFailure {
                                onFail(it)
                            }
                    }
                }
            }
        }
    }

    /**
     * Called from the IO coroutine. The subscribeUser results are not checked, and both calls
     * finish before the state update and navigation.
     */
    private suspend fun onSuccess(state: State) {
        // Onboarding hands its opt-in switches on here; in settings the Contact Info screen's switches rule.
        if (mode == ContactInfoScreenMode.ONBOARDING) {
            if (state.notifyAboutNewSponsored) subscriptionsRepository.subscribeUser(Subscription.CAMPAIGN_EMAIL)
            if (state.subscribeToNews) subscriptionsRepository.subscribeUser(Subscription.NEWSLETTER_EMAIL)
        }
        // Any mode other than the two listed only clears isLoading and sends no effect.
        onMain {
            setState { copy(isLoading = false) }
            when (mode) {
                ContactInfoScreenMode.ONBOARDING -> setEffect {
                    Effect.Navigate(Screen.FinishOnboardingScreen.route)
                }
                ContactInfoScreenMode.SETTINGS ->
                    setEffect {
                        Effect.NavigateBackWithResult(state.email)
                    }
                else -> {}
            }
        }
    }

    private suspend fun onFail(e: Throwable) {
        onMain {
            // A ValidateException also sets isError and always shows a snackbar, even with an
            // empty message. Any other error shows a snackbar only when it has a non-null message.
            when (e) {
                is NetworkException.ValidateException -> {
                    e.printStackTrace()
                    setState { copy(isLoading = false, isError = true) }
                    SnackbarBridge.send(SnackbarBridge.SnackBarType.Error(e.message.orEmpty()))
                }

                else -> {
                    setState { copy(isLoading = false) }
                    e.message?.let {
                        SnackbarBridge.send(SnackbarBridge.SnackBarType.Error(it))
                    }
                }
            }
        }
    }
}
