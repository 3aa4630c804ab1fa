/*
 * Builds ContactInfoViewModel objects for Dagger from three providers: a contacts repository, a
 * subscriptions repository and persistent storage. Construction only stores the providers. Each
 * call to get resolves all three and passes them to newInstance, which calls the view model
 * constructor in the same parameter order.
 */
package com.raldeza.me.ui.screens.contact_info;

import com.raldeza.me.data.repository.contacts.ContactsRepository;
import com.raldeza.me.data.repository.subscriptions.SubscriptionsRepository;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoViewModel_Factory implements Factory<ContactInfoViewModel> {
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public ContactInfoViewModel_Factory(Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  @Override
  public ContactInfoViewModel get() {
    // Every call asks all three providers again, so whether two view models share a repository or
    // the storage depends on how those bindings are scoped.
    return newInstance(contactsRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), persistentStorageProvider.get());
  }

  public static ContactInfoViewModel_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new ContactInfoViewModel_Factory(contactsRepositoryProvider, subscriptionsRepositoryProvider, persistentStorageProvider);
  }

  /**
   * Works without Dagger, for example in tests, because it takes finished dependencies instead of
   * providers.
   */
  public static ContactInfoViewModel newInstance(ContactsRepository contactsRepository,
      SubscriptionsRepository subscriptionsRepository, PersistentStorage persistentStorage) {
    return new ContactInfoViewModel(contactsRepository, subscriptionsRepository, persistentStorage);
  }
}
