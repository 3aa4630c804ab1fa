/*
 * Produces PersistentStorage objects from a SharedPreferences and a Json instance, each fetched
 * from its provider when get runs. The static create method wraps the providers for the graph. The
 * newInstance method lets a caller that already holds both values build the storage directly.
 */
package com.raldeza.me.domain.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class PersistentStorage_Factory implements Factory<PersistentStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Json> jsonProvider;

  public PersistentStorage_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Json> jsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public PersistentStorage get() {
    // Both providers are asked again on every call, so no PersistentStorage is reused by this
    // factory.
    return newInstance(preferencesProvider.get(), jsonProvider.get());
  }

  public static PersistentStorage_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Json> jsonProvider) {
    return new PersistentStorage_Factory(preferencesProvider, jsonProvider);
  }

  public static PersistentStorage newInstance(SharedPreferences preferences, Json json) {
    return new PersistentStorage(preferences, json);
  }
}
