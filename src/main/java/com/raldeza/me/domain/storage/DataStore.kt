/*
 * Saves the app theme choice as a string preference and turns it back into a ThemeState for
 * Compose. storeAppTheme writes AppTheme.name under APP_THEME_KEY, and themeFlow reads that key
 * back, so the strings "Light" and "Dark" must match the enum entry names. getThemeState blocks
 * until the store has emitted once. It then maps Auto to the system dark-theme setting.
 */
package com.raldeza.me.domain.storage

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.raldeza.me.ui.theme.AppTheme
import com.raldeza.me.ui.theme.ThemeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStore {

    private val APP_THEME_KEY = stringPreferencesKey("app_theme")


    // ########################################################
    // Theme operations
    // ########################################################
    fun Context.themeFlow(): Flow<AppTheme> {
        // A missing key or any other stored string, including "Auto", yields AppTheme.Auto.
        return dataStore.data.map { prefs ->
            when (prefs[APP_THEME_KEY]) {
                "Light" -> AppTheme.Light
                "Dark" -> AppTheme.Dark
                else -> AppTheme.Auto   // fallback
            }
        }
    }

    suspend fun Context.storeAppTheme(appTheme: AppTheme) {
        dataStore.edit { prefs ->
            prefs[APP_THEME_KEY] = appTheme.name
        }
    }

    @Composable
    fun Context.getThemeState(): ThemeState {
        // runBlocking holds the calling thread, during composition, until the first preferences
        // read finishes.
        val theme = runBlocking { themeFlow().first() }
        return mapToThemeState(theme)
    }

    @Composable
    private fun mapToThemeState(theme: AppTheme): ThemeState {
        return when (theme) {
            AppTheme.Light -> ThemeState(false)
            AppTheme.Dark -> ThemeState(true)
            AppTheme.Auto -> ThemeState(isSystemInDarkTheme())
        }
    }
}
