/*
 * Edits one social link of the user's profile, picked by the "mode" navigation argument. On
 * creation it fetches the profile on the IO dispatcher and switches to main to put the matching
 * link into state or to show the error screen. Screen events edit the text locally, save it, clear
 * it by saving an empty string, or reload. Saves go through the suspend updateSocialInfo overload,
 * which picks the repository call for the mode. A save either updates the text and runs a
 * callback, or hides the progress dialog and posts an error snackbar.
 */
package com.raldeza.me.ui.screens.settings.socialinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.core.network.exception.NetworkException
import com.raldeza.me.data.model.remote.user.ProfileRemote
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.domain.model.user.Profile
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.navigation.Screen.SocialInfoScreen.Mode
import com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoContract.Effect
import com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoContract.Event
import com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoContract.State
import com.raldeza.me.ui.snackbar.SnackbarBridge
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<Event, State, Effect>() {
    /**
     * checkNotNull throws if the argument is missing, so the view model cannot be built without a
     * mode. This initializer runs before the init block below, so mode is set before loadData
     * reads it.
     */
    val mode: Mode = checkNotNull(savedStateHandle.get<Mode>("mode"))

    init {
        loadData()
    }

    override fun setInitialState() = State()

    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.requestProfile()
            if (result.isSuccess) {
                val profile = result.getOrThrow()
                onMain {
                    setState {
                        copy(
                            initialLoading = false,
                            showProgressDialog = false,
                            text = getTextForMode(profile, mode),
                            showErrorScreen = false
                        )
                    }
                }
            }
            // A Result holds either a value or an exception, so only one of the two branches runs.
            // On failure, showErrorScreen shows the retry state, which a Reload event clears through
            // loadData.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                // Failure leaves text untouched, so after a failed reload the field keeps its
                // earlier value.
                setState { copy(initialLoading = false, showProgressDialog = false, showErrorScreen = true) }
            }
        }
    }

    /**
     * A null link maps to an empty string, so a profile without that link shows an empty field.
     */
    fun getTextForMode(profile: Profile, mode: Mode): String {
        return when (mode) {
            Mode.FB -> profile.facebook ?: ""
            Mode.Instagram -> profile.instagram ?: ""
            Mode.Youtube -> profile.youtube ?: ""
        }
    }

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.SaveSocialText -> {
                // The dialog stays up until updateSocialInfo clears it in both its success and
                // failure paths.
                setState { copy(showProgressDialog = true) }
                updateSocialInfo(event.text) {
                    // ClosePage is emitted only after a successful save, on the main thread.
                    setEffect { Effect.ClosePage }
                }
            }

            is Event.OnTextChanged -> {
                // Typing changes only local state; nothing reaches the repository until
                // SaveSocialText.
                setState { copy(text = event.text) }
            }

            Event.DeleteLink -> {
                setState { copy(showProgressDialog = true) }
                // Deleting is a save of "", with no callback, so the page stays open and the field
                // shows empty on success.
                updateSocialInfo("")
            }

            Event.Reload -> {
                setState { copy(showProgressDialog = true) }
                loadData()
            }
        }
    }

    /**
     * action runs only after a successful save; the default does nothing.
     */
    private fun updateSocialInfo(text: String, action: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateSocialInfo(mode, text)
            if (result.isSuccess) {
                val remoteProfile = result.getOrThrow()
                onMain {
                    // Text comes from the value that was sent, not from the returned profile.
                    setState { copy(showProgressDialog = false, text = text) }
                    action()
                }
            }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                // Network errors get a message matched to their subtype, and anything else gets a
                // fixed generic message.
                if (exception is NetworkException) {
                    onMain {
                        setState { copy(showProgressDialog = false) }
                        val info = when (exception) {
                            is NetworkException.NoInternet -> "Check your internet connection and try again"
                            is NetworkException.ServerException -> exception.message
                            is NetworkException.ValidateException -> exception.message ?: "An error occurred while saving data"
                            else -> "An error occurred while saving data"
                        }
                        SnackbarBridge.send(
                            SnackbarBridge.SnackBarType.Error(
                                info
                            )
                        )
                    }
                } else {
                    onMain {
                        setState { copy(showProgressDialog = false) }
                        SnackbarBridge.send(
                            SnackbarBridge.SnackBarType.Error(
                                "An error occurred while saving data"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the same mode-to-field mapping as getTextForMode, so the link that is saved is the one
     * that was loaded.
     */
    private suspend fun updateSocialInfo(
        mode: Mode,
        text: String
    ): Result<ProfileRemote> {
        return when (mode) {
            Mode.FB -> userRepository.updateFb(text)
            Mode.Instagram -> userRepository.updateInstagram(text)
            Mode.Youtube -> userRepository.updateYoutube(text)
        }
    }
}
