/*
 * Loads the user's profile and turns it into flags that tell the screen which extra profile fields
 * are filled in. A RefreshData event reaches handleEvents, which calls loadData. loadData asks the
 * repository for the profile on the IO dispatcher, then switches to the main thread through onMain
 * before each setState. State starts from the contract's defaults, so initialLoading stays true
 * until the first request ends.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.extensions.onMain
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdditionalInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : BaseViewModel<AdditionalInfoContract.Event, AdditionalInfoContract.State, AdditionalInfoContract.Effect>() {

    override fun setInitialState(): AdditionalInfoContract.State = AdditionalInfoContract.State()

    private fun loadData() {
        // Every RefreshData starts a new coroutine and nothing cancels an earlier one, so two
        // quick refreshes run two requests and whichever ends last sets the flags.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.requestProfile()
            with(result) {
                // On failure only initialLoading is cleared. Each flag is true when its field is neither null
                // nor blank, so a whitespace-only bio counts as not added.
                if (isSuccess) {
                    getOrThrow().run {
                        onMain {
                            setState {
                                copy(
                                    initialLoading = false,
                                    bioAdded = bio.isNullOrBlank().not(),
                                    youtubeAdded = youtube.isNullOrBlank().not(),
                                    fbAdded = facebook.isNullOrBlank().not(),
                                    instagramAdded = instagram.isNullOrBlank().not()
                                )
                            }
                        }
                    }
                }
                exceptionOrNull()?.let {
                    onMain {
                        setState { copy(initialLoading = false) }
                    }
                }
            }
        }
    }

    /**
     * RefreshData is the sole event, so every call leads to a fresh profile request.
     */
    override fun handleEvents(event: AdditionalInfoContract.Event) {
        when (event) {
            AdditionalInfoContract.Event.RefreshData -> loadData()
        }
    }
}
