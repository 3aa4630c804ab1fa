/*
 * Supplies the OkHttp Interceptor that NetworkModule builds from DataStorePrefs, taking the prefs
 * from the provider each time get is called.
 */
package com.raldeza.me.core.network.di;

import com.raldeza.me.domain.storage.DataStorePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_AuthInterceptorFactory implements Factory<Interceptor> {
  private final Provider<DataStorePrefs> dataStorePrefsProvider;

  public NetworkModule_AuthInterceptorFactory(Provider<DataStorePrefs> dataStorePrefsProvider) {
    this.dataStorePrefsProvider = dataStorePrefsProvider;
  }

  @Override
  public Interceptor get() {
    return authInterceptor(dataStorePrefsProvider.get());
  }

  public static NetworkModule_AuthInterceptorFactory create(
      Provider<DataStorePrefs> dataStorePrefsProvider) {
    // create only wraps the provider; nothing is resolved until get runs.
    return new NetworkModule_AuthInterceptorFactory(dataStorePrefsProvider);
  }

  public static Interceptor authInterceptor(DataStorePrefs dataStorePrefs) {
    // A null from the module becomes a NullPointerException here instead of a null interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.authInterceptor(dataStorePrefs));
  }
}
