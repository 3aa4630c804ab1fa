/*
 * Declares the app's preferences DataStore as a Context extension. Adds a flow helper that turns
 * IOExceptions into empty preferences and rethrows any other error.
 */
@file:JvmName("DataStoreKt")

package com.raldeza.me.domain.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

private const val APP_DATASTORE_NAME = "app_datastore"

/**
 * The preferencesDataStore delegate hands back one cached store for this name rather than opening
 * a new one on each access.
 */
val Context.dataStore by preferencesDataStore(name = APP_DATASTORE_NAME)

internal fun Flow<Preferences>.catchAndReturnEmptyPrefs(): Flow<Preferences> = this
    .catch { exception ->
        if (exception is IOException) {
            // Collectors receive one empty snapshot, where every key reads as null, instead of the
            // error.
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }
