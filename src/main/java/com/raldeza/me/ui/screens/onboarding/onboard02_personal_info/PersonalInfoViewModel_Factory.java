/*
 * Builds PersonalInfoViewModel instances for Dagger. The factory keeps a UserRepository provider,
 * and each get() takes a repository from it and passes it to newInstance, which calls the
 * constructor. create wraps a provider in a new factory, and newInstance can be called directly
 * with a ready repository.
 */
package com.raldeza.me.ui.screens.onboarding.onboard02_personal_info;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoViewModel_Factory implements Factory<PersonalInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PersonalInfoViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static PersonalInfoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PersonalInfoViewModel_Factory(userRepositoryProvider);
  }

  public static PersonalInfoViewModel newInstance(UserRepository userRepository) {
    return new PersonalInfoViewModel(userRepository);
  }
}
