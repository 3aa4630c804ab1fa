/*
 * Builds TikTokRepository objects through Dagger's Factory interface from four Providers: an
 * OkHttp client, a kotlinx.serialization Json, the DataStorePrefs and the persistent storage. The
 * Providers are held from construction, and nothing is built until get(). get() reads each
 * Provider and passes the four values to newInstance, the single place that calls the repository
 * constructor.
 */
package com.raldeza.me.data.repository.tt;

import com.raldeza.me.domain.storage.DataStorePrefs;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TikTokRepository_Factory implements Factory<TikTokRepository> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<DataStorePrefs> dataStorePrefsProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  // The parameter order must match the order create() passes them in. Each parameter has a
  // distinct generic type, so swapping two of them would not compile.
  public TikTokRepository_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider, Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  // Reads the Providers in argument order, HTTP client first and persistent storage last, and
  // yields a new TikTokRepository on each call.
  @Override
  public TikTokRepository get() {
    return newInstance(okHttpClientProvider.get(), jsonProvider.get(), dataStorePrefsProvider.get(), persistentStorageProvider.get());
  }

  public static TikTokRepository_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider, Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new TikTokRepository_Factory(okHttpClientProvider, jsonProvider, dataStorePrefsProvider, persistentStorageProvider);
  }

  public static TikTokRepository newInstance(OkHttpClient okHttpClient, Json json,
      DataStorePrefs dataStorePrefs, PersistentStorage persistentStorage) {
    return new TikTokRepository(okHttpClient, json, dataStorePrefs, persistentStorage);
  }
}
