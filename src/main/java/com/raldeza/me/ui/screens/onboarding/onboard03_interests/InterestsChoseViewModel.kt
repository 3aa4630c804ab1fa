/*
 * Drives the interest-selection screen, which runs in either onboarding or settings mode. On
 * creation it loads the full interest list through an Rx call. In settings mode it then fetches
 * the user's current interests in a coroutine and preselects their ids. Checkbox events edit the
 * selected id set held in state. Continue saves that set and emits a navigation effect: back for
 * settings, otherwise to the email contact screen or to finishing onboarding.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.auth.AuthRepository
import com.raldeza.me.data.repository.interest.InterestRepository
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.navigation.Screen
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoScreenMode
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class InterestsChoseViewModel @Inject constructor(
    private val interestRepository: InterestRepository,
    private val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<InterestChoseContract.Event, InterestChoseContract.State, InterestChoseContract.Effect>() {

    /**
     * checkNotNull throws if the "mode" argument is absent, so the view model cannot be built
     * without a mode.
     */
    private val mode: InterestsChoseScreenMode = checkNotNull(savedStateHandle.get<InterestsChoseScreenMode>("mode"))

    init {
        val interestsObservable = interestRepository.getInterests()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        interestsObservable.safeSubscribe(
            onSuccess = { items ->
                if (mode == InterestsChoseScreenMode.SETTINGS) {
                        // In settings, preselect the interests the user already has
                        viewModelScope.launch(Dispatchers.IO) {
                            // This block runs on Dispatchers.IO, which is why both result branches
                            // wrap their setState calls in onMain.
                            val userInterestsResult = interestRepository.getUserInterests()

                            userInterestsResult
                                .onSuccess { userInterests ->
                                    onMain {
                                        // In settings mode interestsList is written only together
                                        // with selectedIds, so the list stays unset until the
                                        // user's own interests arrive.
                                        setState {
                                            copy(
                                                interestsList = items,
                                                selectedIds = userInterests.map { it.id }.toSet(),
                                                isLoading = false
                                            )
                                        }
                                    }
                                }
                                .onFailure {
                                    onMain {
                                        // If the user's interests fail to load, the full list
                                        // fetched above is dropped and only the error flag is
                                        // shown.
                                        setState { copy(isError = true, isLoading = false) }
                                    }
                                }
                        }
                    } else{
                    // Onboarding mode keeps whatever selectedIds the initial state holds.
                    setState { copy(interestsList = items, isLoading = false) }
                    }
            },
            onError = { _, _, _ ->
                setState { copy(isError = true, isLoading = false) }
            }
        )
    }

    override fun setInitialState(): InterestChoseContract.State = InterestChoseContract.State()

    override fun handleEvents(event: InterestChoseContract.Event) {
        when (event) {
            is InterestChoseContract.Event.CheckboxChecked -> {
                setState {
                    // Working on a copy leaves the previous state's set untouched. Checking an id
                    // that is already selected, or unchecking one that is absent, changes nothing.
                    // Example: {1, 2} with id 3 checked gives {1, 2, 3}.
                    val updated = selectedIds.toMutableSet()
                    if (event.checked) updated.add(event.id) else updated.remove(event.id)
                    copy(selectedIds = updated)
                }
            }
            InterestChoseContract.Event.Continue -> {
                setState { copy(isLoading = true) }
                // Saves the selection as it stands when Continue is handled. Checkbox changes made
                // while the save is running are not included.
                val observable = interestRepository.saveInterests(viewState.value.selectedIds.toList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // On failure only isLoading is cleared, with no error flag or effect. The user
                // stays on the screen and can press Continue again.
                observable.safeSubscribe(
                    onSuccess = {
                        setState { copy(isLoading = false) }
                        if(mode == InterestsChoseScreenMode.SETTINGS){
                            // Settings mode returns straight away and skips the email check used
                            // during onboarding.
                            setEffect { InterestChoseContract.Effect.NavigateBack }
                        } else {
                            viewModelScope.launch {
                                // The repository call runs on the IO dispatcher. The navigation
                                // effects below are emitted back on the viewModelScope dispatcher.
                                val isOTPApproved = withContext(Dispatchers.IO) {
                                    authRepository.isEmailAdded()
                                }

                                // A false result sends the user to the email contact screen in
                                // onboarding mode. A true result goes to finishing onboarding.
                                if (!isOTPApproved) {
                                    setEffect {
                                        InterestChoseContract.Effect.Navigate(
                                            Screen.ContactInfoEmailScreen(ContactInfoScreenMode.ONBOARDING).route
                                        )
                                    }
                                } else {
                                    setEffect {
                                        InterestChoseContract.Effect.Navigate(
                                            Screen.FinishOnboardingScreen.route
                                        )
                                    }
                                }
                            }
                        }
                    },
                    onError = { _, _, e ->
                        setState { copy(isLoading = false) }
                        e.printStackTrace()
                    }
                )
            }
        }
    }
}
