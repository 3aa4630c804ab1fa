/*
 * Creates AdditionalInfoViewModel instances for the Dagger graph from a single UserRepository
 * provider. create wraps the provider in a new factory. get asks the provider for a repository on
 * every call and passes it to newInstance, so each get yields a new view model.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalInfoViewModel_Factory implements Factory<AdditionalInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AdditionalInfoViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AdditionalInfoViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static AdditionalInfoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AdditionalInfoViewModel_Factory(userRepositoryProvider);
  }

  public static AdditionalInfoViewModel newInstance(UserRepository userRepository) {
    return new AdditionalInfoViewModel(userRepository);
  }
}
