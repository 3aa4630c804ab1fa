/*
 * Holds the app's chosen theme (Auto, Dark or Light) in memory and persists it through DataStore.
 * isAppDarkTheme turns the stored choice into a dark-or-light boolean, using the system setting
 * for Auto. SoundMeTheme separately picks light or dark extended colors, provides them through
 * LocalColors and wraps MaterialTheme with matching colors, typography and shapes.
 */
package com.raldeza.me.ui.theme

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.raldeza.me.domain.storage.DataStore


/**
 * Written by setAppTheme and read by isAppDarkTheme as the starting value before the stored flow
 * emits.
 */
private val darkLightThemeState = mutableStateOf(AppTheme.Auto)

var darkThemeState by mutableStateOf( false )

/**
 * Memory is updated before the suspending store call, so new compositions start from the new
 * choice even before the store emits it.
 */
public suspend fun setAppTheme(context: Context, appTheme: AppTheme) {
    darkLightThemeState.value = appTheme
    with(DataStore) { context.storeAppTheme(appTheme) }
}

/**
 * The same as MaterialTheme.extColors.
 */
@Composable
fun MaterialTheme.getExtColors(): ExtendedColors = extColors

@Composable
fun isAppDarkTheme(): Boolean {
    val context = LocalContext.current
    // Observes the stored theme, starting from the in-memory value until it has been read
    val themeFlow = remember(context) { with(DataStore) { context.themeFlow() } }
    val appTheme by themeFlow.collectAsState(initial = darkLightThemeState.value)
    // Auto and any other value defer to the system; for example, Light returns false even when the
    // system is dark.
    return when(appTheme) {
        AppTheme.Dark -> true
        AppTheme.Light -> false
        else -> isSystemInDarkTheme()
    }
}

/**
 * SoundMeTheme does not call isAppDarkTheme, so a stored Dark choice has no effect here unless the
 * caller passes it in themeState.
 */
@Composable
fun SoundMeTheme(
    themeState: State<ThemeState>? = null,
    content: @Composable () -> Unit
) {
    // Without a theme state the system setting decides
    val extColors = if (themeState?.value?.isDarkModeEnabled?.not() ?: !isSystemInDarkTheme()) lightExtColors() else darkExtColors()


    // extColors.material feeds MaterialTheme, so Material colors and extended colors follow the
    // same light or dark choice.
    CompositionLocalProvider(LocalColors provides extColors) {
        MaterialTheme(
            colors = extColors.material,
            typography = typography(),
            shapes = shapes,
            content = content
        )
    }
}
