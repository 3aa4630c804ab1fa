/*
 * Holds the selected app theme for the switch-theme screen. On creation it reads the stored theme
 * once and publishes it. Each SwitchChanged event sets darkThemeState, calls setAppTheme and then
 * publishes the new choice through BaseViewModel's setState.
 */
package com.raldeza.me.ui.screens.switch_theme

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.raldeza.me.core.base.BaseViewModel
import com.raldeza.me.domain.storage.DataStore
import com.raldeza.me.ui.theme.AppTheme
import com.raldeza.me.ui.theme.setAppTheme
import com.raldeza.me.ui.theme.darkThemeState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@HiltViewModel
class SwitchThemeViewModel @Inject constructor(
    @ApplicationContext val context: Context
) : BaseViewModel<SwitchThemeContract.Event, SwitchThemeContract.State, SwitchThemeContract.Effect>() {

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // first() takes only the current stored value, so later changes to the flow are not
            // followed.
            val theme = with(DataStore) { context.themeFlow() }.first()

            // setState runs on Main rather than on the IO dispatcher used for the read.
            withContext(Dispatchers.Main) {
                setState {
                    this.copy(
                        selected = theme
                    )
                }
            }
        }
    }

    override fun setInitialState(): SwitchThemeContract.State {
        // Auto is shown until the stored theme arrives, and isLoading keeps its default of true.
        return SwitchThemeContract.State(
            selected = AppTheme.Auto
        )
    }

    override fun handleEvents(event: SwitchThemeContract.Event) {
        when (event) {
            is SwitchThemeContract.Event.SwitchChanged -> {
                // Set before the coroutine starts. Light and Auto both give false.
                darkThemeState = event.switcher == AppTheme.Dark
                viewModelScope.launch {
                    setAppTheme(context, event.switcher)
                    // Runs only after setAppTheme returns, so selected changes after
                    // darkThemeState does.
                    setState {
                        this.copy(
                            selected = event.switcher
                        )
                    }
                }
            }
        }
    }
}
