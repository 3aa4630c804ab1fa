/*
 * Builds UserRepository objects through Dagger's Factory interface from five Providers: the
 * network API, DataStorePrefs, persistent storage, in-memory storage and a TikTokRepository. The
 * constructor and create() only store the Providers. get() reads all five and hands the values to
 * newInstance, so the TikTokRepository is obtained only when a UserRepository is requested.
 */
package com.raldeza.me.data.repository.user;

import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.data.repository.tt.TikTokRepository;
import com.raldeza.me.domain.storage.DataStorePrefs;
import com.raldeza.me.domain.storage.InMemoryStorage;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  // Supplies the DataStorePrefs that is passed as the second argument to both constructors.
  private final Provider<DataStorePrefs> dateStorePrefsProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  private final Provider<InMemoryStorage> inMemoryStorageProvider;

  private final Provider<TikTokRepository> tikTokRepositoryProvider;

  public UserRepository_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<DataStorePrefs> dateStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<InMemoryStorage> inMemoryStorageProvider,
      Provider<TikTokRepository> tikTokRepositoryProvider) {
    this.networkApiProvider = networkApiProvider;
    this.dateStorePrefsProvider = dateStorePrefsProvider;
    this.persistentStorageProvider = persistentStorageProvider;
    this.inMemoryStorageProvider = inMemoryStorageProvider;
    this.tikTokRepositoryProvider = tikTokRepositoryProvider;
  }

  // Every call reads the five Providers in declared order, so the TikTokRepository Provider runs
  // last, after all storage objects are obtained, and a new UserRepository is returned. If any
  // Provider throws, the later Providers are not read and no repository is built.
  @Override
  public UserRepository get() {
    return newInstance(networkApiProvider.get(), dateStorePrefsProvider.get(), persistentStorageProvider.get(), inMemoryStorageProvider.get(), tikTokRepositoryProvider.get());
  }

  public static UserRepository_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<DataStorePrefs> dateStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<InMemoryStorage> inMemoryStorageProvider,
      Provider<TikTokRepository> tikTokRepositoryProvider) {
    return new UserRepository_Factory(networkApiProvider, dateStorePrefsProvider, persistentStorageProvider, inMemoryStorageProvider, tikTokRepositoryProvider);
  }

  public static UserRepository newInstance(NetworkApi networkApi, DataStorePrefs dateStorePrefs,
      PersistentStorage persistentStorage, InMemoryStorage inMemoryStorage,
      TikTokRepository tikTokRepository) {
    return new UserRepository(networkApi, dateStorePrefs, persistentStorage, inMemoryStorage, tikTokRepository);
  }
}
