/*
 * Dagger module that supplies singleton storage objects. It gives two DataStores of Preferences, a
 * coroutine one and an RxJava one, both given the same USER_PREFERENCES name. It also gives the
 * private SharedPreferences file that PersistentStorage takes in its constructor.
 */
package com.raldeza.me.domain.storage.di

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava3.RxDataStore

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object DataStoreModule {

  private const val USER_PREFERENCES = "storage"

  private const val SHARED_PREFERENCES = "soundme_prefs"

  /**
   * An unreadable file is replaced with empty preferences instead of failing. The migration copies
   * in the SharedPreferences file that has the same name. With SupervisorJob, a failed child job
   * does not cancel the scope.
   */
  @Provides
  @Singleton
  fun providePreferencesDataStore(@ApplicationContext appContext: Context): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(
      corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
      ),
      migrations = listOf(SharedPreferencesMigration(appContext, USER_PREFERENCES)),
      scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
      produceFile = { appContext.preferencesDataStoreFile(USER_PREFERENCES) }
    )

  /**
   * Uses the builder's defaults, without the corruption handler or migration set above.
   */
  @Provides
  @Singleton
  fun provideRxDateStore(@ApplicationContext appContext: Context): RxDataStore<Preferences> =
      RxPreferenceDataStoreBuilder(appContext, name = USER_PREFERENCES).build()

  @Provides
  @Singleton
  fun provideSharedPrefs(@ApplicationContext context: Context): SharedPreferences {
    // MODE_PRIVATE limits access to this app. This file name differs from USER_PREFERENCES, so the
    // migration above does not read it.
    return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)
  }

}
