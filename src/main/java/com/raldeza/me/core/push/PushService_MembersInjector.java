/*
 * Fills a PushService's persistentStorage field from a PersistentStorage provider. injectMembers
 * reads the provider once per call and delegates to the static setter, which callers can also use
 * with an instance they already hold.
 */
package com.raldeza.me.core.push;

import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushService_MembersInjector implements MembersInjector<PushService> {
  private final Provider<PersistentStorage> persistentStorageProvider;

  public PushService_MembersInjector(Provider<PersistentStorage> persistentStorageProvider) {
    this.persistentStorageProvider = persistentStorageProvider;
  }

  public static MembersInjector<PushService> create(
      Provider<PersistentStorage> persistentStorageProvider) {
    return new PushService_MembersInjector(persistentStorageProvider);
  }

  @Override
  public void injectMembers(PushService instance) {
    injectPersistentStorage(instance, persistentStorageProvider.get());
  }

  public static void injectPersistentStorage(PushService instance,
      PersistentStorage persistentStorage) {
    // Because the field is assigned directly, PushService has to expose it to classes in this
    // package.
    instance.persistentStorage = persistentStorage;
  }
}
