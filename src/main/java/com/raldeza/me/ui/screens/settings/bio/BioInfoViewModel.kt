/*
 * Loads the user's bio into screen state when the view model is created, mirrors each edit into
 * state, and sends edited text to the repository on save. Repository calls run on Dispatchers.IO,
 * with onMain wrapping each state update or effect in the success paths and the load-failure path.
 */
package com.raldeza.me.ui.screens.settings.bio

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.snackbar.SnackbarBridge
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BioInfoViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseViewModel<BioInfoContract.Event, BioInfoContract.State, BioInfoContract.Effect>() {

    /**
     * initialLoading is cleared on both success and failure, so the screen leaves its loading
     * state either way; a null bio becomes empty text.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            userRepository
                .requestProfile()
                .onSuccess { user ->
                    onMain { setState { copy(initialLoading = false, text = user.bio ?: "") } }
                }
                .onFailure {
                    onMain { setState { copy(initialLoading = false) } }
                }
        }
    }

    override fun setInitialState(): BioInfoContract.State = BioInfoContract.State()

    override fun handleEvents(event: BioInfoContract.Event) {
        when (event) {
            is BioInfoContract.Event.SaveBioText -> {
                // Set before the coroutine starts, so the progress dialog shows at once.
                setState { copy(showProgressDialog = true) }
                viewModelScope.launch(Dispatchers.IO) {
                    userRepository
                        .updateBio(event.text)
                        .onSuccess {
                            onMain {
                                setState { copy(showProgressDialog = false) }
                                // ClosePage is sent only after a successful save.
                                setEffect { BioInfoContract.Effect.ClosePage }
                            }
                        }
                        .onFailure {
                            setState { copy(showProgressDialog = false) }
                            SnackbarBridge.send(SnackbarBridge.SnackBarType.Error("An error occurred while saving Bio"))
                        }
                }
            }

            is BioInfoContract.Event.OnTextChanged -> {
                // Save uses the text carried by its event, not this state value.
                setState { copy(text = event.text) }
            }
        }
    }
}
