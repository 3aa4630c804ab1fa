/*
 * Builds MainActivityViewModel objects for dependency injection from six providers: an auth
 * repository, two storage objects, a push repository, an OkHttpClient and a TTAuthApi. The
 * constructor and create() only capture the providers. get() asks each provider for a value and
 * hands the values to newInstance(), which calls the view model constructor with them in the same
 * order. newInstance() also lets code that already holds the six dependencies build a view model
 * without any providers.
 */
package com.raldeza.me;

import com.raldeza.me.core.network.api.TTAuthApi;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.push.PushRepository;
import com.raldeza.me.domain.storage.DataStorePrefs;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DataStorePrefs> dataStorePrefsProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TTAuthApi> ttAuthApiProvider;

  /**
   * Only stores the providers and never calls them here, so no dependency is created until get()
   * runs.
   */
  public MainActivityViewModel_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TTAuthApi> ttAuthApiProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.persistentStorageProvider = persistentStorageProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.ttAuthApiProvider = ttAuthApiProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates the arguments left to right, so the
   * providers are asked in parameter order. Whether they hand back shared or fresh objects is up
   * to the providers, not this factory.
   */
  @Override
  public MainActivityViewModel get() {
    return newInstance(authRepositoryProvider.get(), dataStorePrefsProvider.get(), persistentStorageProvider.get(), pushRepositoryProvider.get(), okHttpClientProvider.get(), ttAuthApiProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<PushRepository> pushRepositoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TTAuthApi> ttAuthApiProvider) {
    return new MainActivityViewModel_Factory(authRepositoryProvider, dataStorePrefsProvider, persistentStorageProvider, pushRepositoryProvider, okHttpClientProvider, ttAuthApiProvider);
  }

  /**
   * get() passes its values by position, so this parameter order is the order the view model
   * constructor receives them in.
   */
  public static MainActivityViewModel newInstance(AuthRepository authRepository,
      DataStorePrefs dataStorePrefs, PersistentStorage persistentStorage,
      PushRepository pushRepository, OkHttpClient okHttpClient, TTAuthApi ttAuthApi) {
    return new MainActivityViewModel(authRepository, dataStorePrefs, persistentStorage, pushRepository, okHttpClient, ttAuthApi);
  }
}
