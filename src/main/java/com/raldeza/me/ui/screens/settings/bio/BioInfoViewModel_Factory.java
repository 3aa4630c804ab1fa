/*
 * Creates BioInfoViewModel instances for the Dagger graph from one UserRepository provider. create
 * wraps the provider in a new factory. Every get asks the provider for a repository and hands it
 * to newInstance, so each call returns a new view model.
 */
package com.raldeza.me.ui.screens.settings.bio;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BioInfoViewModel_Factory implements Factory<BioInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BioInfoViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BioInfoViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static BioInfoViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new BioInfoViewModel_Factory(userRepositoryProvider);
  }

  public static BioInfoViewModel newInstance(UserRepository userRepository) {
    return new BioInfoViewModel(userRepository);
  }
}
