/*
 * Produces PaymentRepository objects through Dagger's Factory interface from three Providers: the
 * network API, the contacts repository and the persistent storage. The constructor and create()
 * only keep the Providers, so no dependency is built until get() runs.
 */
package com.raldeza.me.data.repository.payment;

import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.data.repository.contacts.ContactsRepository;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public PaymentRepository_Factory(Provider<NetworkApi> networkApiProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.networkApiProvider = networkApiProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  // Each call resolves all three Providers in Java's left-to-right argument order: network API,
  // then contacts repository, then persistent storage. It then returns a fresh PaymentRepository.
  // If any Provider throws, the exception propagates before the repository is constructed.
  @Override
  public PaymentRepository get() {
    return newInstance(networkApiProvider.get(), contactsRepositoryProvider.get(), persistentStorageProvider.get());
  }

  public static PaymentRepository_Factory create(Provider<NetworkApi> networkApiProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new PaymentRepository_Factory(networkApiProvider, contactsRepositoryProvider, persistentStorageProvider);
  }

  // Direct path for callers that already hold all three objects.
  public static PaymentRepository newInstance(NetworkApi networkApi,
      ContactsRepository contactsRepository, PersistentStorage persistentStorage) {
    return new PaymentRepository(networkApi, contactsRepository, persistentStorage);
  }
}
