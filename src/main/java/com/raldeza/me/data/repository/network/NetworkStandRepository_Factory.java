/*
 * Supplies NetworkStandRepository objects through Dagger's Factory interface, drawing the
 * persistent storage from one Provider that is held from construction on.
 */
package com.raldeza.me.data.repository.network;

import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkStandRepository_Factory implements Factory<NetworkStandRepository> {
  private final Provider<PersistentStorage> persistentStorageProvider;

  public NetworkStandRepository_Factory(Provider<PersistentStorage> persistentStorageProvider) {
    this.persistentStorageProvider = persistentStorageProvider;
  }

  // Asks the Provider afresh on each call and wraps the result in a new repository, so two calls
  // never return the same NetworkStandRepository instance.
  @Override
  public NetworkStandRepository get() {
    return newInstance(persistentStorageProvider.get());
  }

  public static NetworkStandRepository_Factory create(
      Provider<PersistentStorage> persistentStorageProvider) {
    return new NetworkStandRepository_Factory(persistentStorageProvider);
  }

  // Builds the repository straight from a storage object that is already at hand, without the
  // Provider.
  public static NetworkStandRepository newInstance(PersistentStorage persistentStorage) {
    return new NetworkStandRepository(persistentStorage);
  }
}
