/*
 * Supplies DataStorePrefs objects by reading one value from each of three providers: a DataStore,
 * an RxDataStore and a Json instance. These are handed to the constructor in that order. The
 * factory keeps only the providers, so each get call asks all three again and returns a new
 * object.
 */
package com.raldeza.me.domain.storage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class DataStorePrefs_Factory implements Factory<DataStorePrefs> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<RxDataStore<Preferences>> rxDateStoreProvider;

  private final Provider<Json> jsonProvider;

  public DataStorePrefs_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RxDataStore<Preferences>> rxDateStoreProvider, Provider<Json> jsonProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.rxDateStoreProvider = rxDateStoreProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public DataStorePrefs get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never asked and no DataStorePrefs is built.
    return newInstance(dataStoreProvider.get(), rxDateStoreProvider.get(), jsonProvider.get());
  }

  public static DataStorePrefs_Factory create(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<RxDataStore<Preferences>> rxDateStoreProvider, Provider<Json> jsonProvider) {
    return new DataStorePrefs_Factory(dataStoreProvider, rxDateStoreProvider, jsonProvider);
  }

  public static DataStorePrefs newInstance(DataStore<Preferences> dataStore,
      RxDataStore<Preferences> rxDateStore, Json json) {
    return new DataStorePrefs(dataStore, rxDateStore, json);
  }
}
