/*
 * Builds ContactInfoEmailViewModel instances for Dagger from providers of a ContactsRepository, a
 * SubscriptionsRepository and a SavedStateHandle, stored once at construction. get() draws values
 * from the providers and routes them through newInstance to the constructor. create gives a static
 * way to wrap the providers, and newInstance lets callers with ready dependencies skip the
 * providers entirely.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info;

import androidx.lifecycle.SavedStateHandle;

import com.raldeza.me.data.repository.contacts.ContactsRepository;
import com.raldeza.me.data.repository.subscriptions.SubscriptionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoEmailViewModel_Factory implements Factory<ContactInfoEmailViewModel> {
  /**
   * Providers are kept rather than values, so each dependency is fetched only when get() runs.
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContactInfoEmailViewModel_Factory(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactInfoEmailViewModel get() {
    // Each get() asks every provider again and returns a new ContactInfoEmailViewModel. The
    // repositories come first, then the SavedStateHandle, matching the constructor.
    return newInstance(contactsRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike the key factories, nothing is cached here.
   */
  public static ContactInfoEmailViewModel_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactInfoEmailViewModel_Factory(contactsRepositoryProvider, subscriptionsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Passes its arguments straight to the constructor, with no checks of its own.
   */
  public static ContactInfoEmailViewModel newInstance(ContactsRepository contactsRepository,
      SubscriptionsRepository subscriptionsRepository, SavedStateHandle savedStateHandle) {
    return new ContactInfoEmailViewModel(contactsRepository, subscriptionsRepository, savedStateHandle);
  }
}
