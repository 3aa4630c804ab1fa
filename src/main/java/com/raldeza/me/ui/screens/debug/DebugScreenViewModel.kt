/*
 * Drives a debug screen: on creation it loads the saved server stand into state, and each
 * DebugContract event either switches and saves the stand, writes an auth token, deletes all
 * announcements, logs out or restarts the app. Storage and repository writes run in viewModelScope
 * coroutines on Dispatchers.IO, so they are cancelled with the ViewModel. Logout is the one path
 * that returns to the main thread afterwards, to call restartApp.
 */
package com.raldeza.me.ui.screens.debug

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.raldeza.me.MainActivity
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.data.interactor.auth.LogoutInteractor
import com.raldeza.me.data.repository.announcements.AnnouncementRepository
import com.raldeza.me.data.repository.debug.DebugMenuRepository
import com.raldeza.me.data.repository.network.NetworkStandRepository
import com.raldeza.me.domain.storage.DataStorePrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val debugMenuRepository: DebugMenuRepository,
    private val networkStandRepository: NetworkStandRepository,
    private val logoutInteractor: LogoutInteractor,
    private val dataStorePrefs: DataStorePrefs,
    private val announcementRepository: AnnouncementRepository
) : BaseViewModel<DebugContract.Event, DebugContract.State, DebugContract.Effect>() {

    /**
     * Writes the token through the debug menu repository, a separate path from the SetToken event,
     * which writes to DataStorePrefs.
     */
    fun onTokenClick(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            debugMenuRepository.setAuthToken(token)
        }
    }

    init {
        setState { copy(currentStand = networkStandRepository.getServerStand()) }
    }

    override fun setInitialState(): DebugContract.State = DebugContract.State()
    override fun handleEvents(event: DebugContract.Event) {
        when (event) {
            DebugContract.Event.Restart -> restartApp()
            is DebugContract.Event.SelectStand -> {
                // State changes first so the screen shows the choice at once; setServerStand is
                // not launched in a coroutine, so it runs on the caller's thread.
                setState { copy(currentStand = event.serverStand) }
                networkStandRepository.setServerStand(event.serverStand)
            }

            DebugContract.Event.Logout -> {
                viewModelScope.launch(Dispatchers.IO) {
                    logoutInteractor()
                    // The restart waits until logoutInteractor returns, because restartApp ends
                    // the process and would cut the logout short.
                    withContext(Dispatchers.Main) { restartApp() }
                }
            }

            is DebugContract.Event.SetToken -> {
                viewModelScope.launch(Dispatchers.IO) {
                    dataStorePrefs.updateAuthToken(event.token)
                }
            }

            DebugContract.Event.RemoveAnnouncements -> {
                viewModelScope.launch(Dispatchers.IO) {
                    announcementRepository.deleteAll()
                }
            }
        }
    }

    // Relaunches the main activity in a fresh task, then kills the current process.
    fun restartApp() {
        val restartIntent =
            Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TASK drops the existing back stack so MainActivity starts alone.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        ContextCompat.startActivity(context, restartIntent, null)
        // The activity start is handed to the system first, so the relaunch still happens after
        // this process exits.
        Runtime.getRuntime().exit(0)
    }
}
