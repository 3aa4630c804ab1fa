/*
 * Builds ProfileEditViewModel instances for Dagger from a single UserRepository provider. Each
 * get() fetches a repository and hands it to newInstance, which calls the constructor. create
 * wraps a provider in a new factory, and newInstance serves callers that already have a
 * repository.
 */
package com.raldeza.me.ui.screens.personal_info;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileEditViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ProfileEditViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileEditViewModel_Factory(userRepositoryProvider);
  }

  public static ProfileEditViewModel newInstance(UserRepository userRepository) {
    return new ProfileEditViewModel(userRepository);
  }
}
