/*
 * Builds InterestRepository objects on demand through Dagger's Factory interface, from three
 * Providers: the network API, the in-memory storage and the persistent storage. The constructor
 * only stores the Providers, and nothing is fetched from them until get(). At that point get()
 * pulls one value from each Provider and passes them to newInstance.
 */
package com.raldeza.me.data.repository.interest;

import com.raldeza.me.core.network.api.NetworkApi;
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
public final class InterestRepository_Factory implements Factory<InterestRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<InMemoryStorage> storageProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public InterestRepository_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<InMemoryStorage> storageProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.networkApiProvider = networkApiProvider;
    this.storageProvider = storageProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  // Every call makes a new InterestRepository. The Providers are asked in argument order, network
  // API first, and whether the passed objects are reused depends only on what each Provider
  // returns.
  @Override
  public InterestRepository get() {
    return newInstance(networkApiProvider.get(), storageProvider.get(), persistentStorageProvider.get());
  }

  public static InterestRepository_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<InMemoryStorage> storageProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new InterestRepository_Factory(networkApiProvider, storageProvider, persistentStorageProvider);
  }

  public static InterestRepository newInstance(NetworkApi networkApi, InMemoryStorage storage,
      PersistentStorage persistentStorage) {
    return new InterestRepository(networkApi, storage, persistentStorage);
  }
}
