/*
 * Supplies the RxDataStore of Preferences. It takes a Context from its provider and delegates to
 * provideRxDateStore on the DataStoreModule INSTANCE. The result is checked, so a null return from
 * the module fails at once instead of entering the graph.
 */
package com.raldeza.me.domain.storage.di;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideRxDateStoreFactory implements Factory<RxDataStore<Preferences>> {
  private final Provider<Context> appContextProvider;

  public DataStoreModule_ProvideRxDateStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RxDataStore<Preferences> get() {
    return provideRxDateStore(appContextProvider.get());
  }

  public static DataStoreModule_ProvideRxDateStoreFactory create(
      Provider<Context> appContextProvider) {
    return new DataStoreModule_ProvideRxDateStoreFactory(appContextProvider);
  }

  public static RxDataStore<Preferences> provideRxDateStore(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideRxDateStore(appContext));
  }
}
