/*
 * Backs the settings screen. At construction and on each RefreshData event, it fetches creator
 * details, a remote feature flag and the full profile, then writes them into the screen state. A
 * profile failure shows an error snackbar. A failed creator lookup only blanks the fields that
 * come from it.
 */
package com.raldeza.me.ui.screens.settings

import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.repository.remoteconfig.FeatureFlags
import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository
import com.raldeza.me.data.repository.user.UserRepository
import com.raldeza.me.extensions.onMain
import com.raldeza.me.ui.snackbar.SnackbarBridge
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) : BaseViewModel<SettingsContract.Event, SettingsContract.State, SettingsContract.Effect>() {

    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + viewModelScope.coroutineContext)

    /**
     * Runs loadData once at construction with the default fromCache = true, so the first load may
     * use cached profile data.
     */
    init {
        loadData()
    }

    override fun setInitialState() = SettingsContract.State()

    override fun handleEvents(event: SettingsContract.Event) {
        when (event) {
            SettingsContract.Event.TermsOfUseClick -> {
            }

            // Passes false so getFullProfileSafe is asked for fresh data rather than cached data.
            SettingsContract.Event.RefreshData -> {
                loadData(false)
            }
        }
    }

    private fun loadData(fromCache: Boolean = true) {
        scope.launch {
            // getOrNull turns a failed creator lookup into null, so username, verified and dark
            // theme fall back to "" and false instead of stopping the load.
            val extraInfo = withContext(Dispatchers.IO) {
                userRepository.getCreator().getOrNull()
            }
            val showRateApp = withContext(Dispatchers.IO){
                remoteConfigRepository.getBooleanParam(FeatureFlags.ShowRateAppInSettings)
            }

            // Only this result decides success; on failure setState is skipped and the previous
            // state stays as it was.
            userRepository.getFullProfileSafe(fromCache)
                .onSuccess { info ->
                    onMain {
                        setState {
                            // The arguments are positional, so their order must match the State
                            // constructor's parameters; for example, username "alice" becomes
                            // "@alice" in the third slot.
                            copy(
                                info.avatarSmall,
                                info.fullName,
                                extraInfo?.username?.let { "@$it" } ?: "",
                                false,
                                extraInfo?.isVerified ?: false,
                                extraInfo?.darkTheme ?: false,
                                showRateApp
                            )
                        }
                    }
                }.onFailure { ex ->
                    if (scope.isActive) {
                        // Errors are reported only while the scope is still active, so a load
                        // cancelled when the screen closes raises no snackbar.
                        ex.printStackTrace()
                        // Uses the exception's message when present, otherwise a fixed connection
                        // hint.
                        SnackbarBridge.send(
                            SnackbarBridge.SnackBarType.Error(ex.message ?: "Network problem! Please check your connection")
                        )
                    }
                }
        }
    }
}
