/*
 * Builds ReferralRepository instances for Dagger from four providers: the network API,
 * DataStorePrefs, persistent storage and in-memory storage. Dagger obtains the factory through
 * create, and each get call then takes one value from every provider and passes them to
 * newInstance, which calls the repository constructor. newInstance can also be called directly
 * with ready objects, bypassing the providers. The argument order NetworkApi, DataStorePrefs,
 * PersistentStorage, InMemoryStorage is the same in every method and must match the repository
 * constructor.
 */
package com.raldeza.me.data.repository.referral;

import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.domain.storage.DataStorePrefs;
import com.raldeza.me.domain.storage.InMemoryStorage;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralRepository_Factory implements Factory<ReferralRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<DataStorePrefs> dateStorePrefsProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  private final Provider<InMemoryStorage> inMemoryStorageProvider;

  public ReferralRepository_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<DataStorePrefs> dateStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<InMemoryStorage> inMemoryStorageProvider) {
    this.networkApiProvider = networkApiProvider;
    this.dateStorePrefsProvider = dateStorePrefsProvider;
    this.persistentStorageProvider = persistentStorageProvider;
    this.inMemoryStorageProvider = inMemoryStorageProvider;
  }

  @Override
  public ReferralRepository get() {
    // The providers are queried on every call, left to right. Whether two repositories share
    // dependencies depends on how those providers are scoped, not on this factory.
    return newInstance(networkApiProvider.get(), dateStorePrefsProvider.get(), persistentStorageProvider.get(), inMemoryStorageProvider.get());
  }

  public static ReferralRepository_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<DataStorePrefs> dateStorePrefsProvider,
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<InMemoryStorage> inMemoryStorageProvider) {
    return new ReferralRepository_Factory(networkApiProvider, dateStorePrefsProvider, persistentStorageProvider, inMemoryStorageProvider);
  }

  public static ReferralRepository newInstance(NetworkApi networkApi,
      DataStorePrefs dateStorePrefs, PersistentStorage persistentStorage,
      InMemoryStorage inMemoryStorage) {
    return new ReferralRepository(networkApi, dateStorePrefs, persistentStorage, inMemoryStorage);
  }
}
