/*
 * Supplies SharedPreferences by taking a Context from its provider and passing it to
 * provideSharedPrefs on the DataStoreModule INSTANCE. The factory keeps no state beyond that
 * provider, so any reuse of the result is up to the module or the graph.
 */
package com.raldeza.me.domain.storage.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvideSharedPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(contextProvider.get());
  }

  public static DataStoreModule_ProvideSharedPrefsFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPrefs(Context context) {
    // A null from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideSharedPrefs(context));
  }
}
