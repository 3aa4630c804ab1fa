/*
 * Makes SubscriptionsRepository objects through Dagger's Factory interface from Providers of the
 * network API and the persistent storage. The Providers are stored at construction and read only
 * in get().
 */
package com.raldeza.me.data.repository.subscriptions;

import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public SubscriptionsRepository_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.networkApiProvider = networkApiProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  // Each call asks the network API Provider first and the storage Provider second, then wraps both
  // results in a new SubscriptionsRepository.
  @Override
  public SubscriptionsRepository get() {
    return newInstance(networkApiProvider.get(), persistentStorageProvider.get());
  }

  public static SubscriptionsRepository_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new SubscriptionsRepository_Factory(networkApiProvider, persistentStorageProvider);
  }

  // Lets callers that already hold both objects build the repository without Providers.
  public static SubscriptionsRepository newInstance(NetworkApi networkApi,
      PersistentStorage persistentStorage) {
    return new SubscriptionsRepository(networkApi, persistentStorage);
  }
}
