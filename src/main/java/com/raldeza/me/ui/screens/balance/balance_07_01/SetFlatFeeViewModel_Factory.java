/*
 * Creates SetFlatFeeViewModel objects for Dagger from a single UserRepository provider. get asks
 * the provider for a repository each time and passes it to newInstance, which calls the
 * constructor.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFlatFeeViewModel_Factory implements Factory<SetFlatFeeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SetFlatFeeViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SetFlatFeeViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static SetFlatFeeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SetFlatFeeViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model from a repository that has already been obtained; get uses it, and it
   * can also be called without Dagger.
   */
  public static SetFlatFeeViewModel newInstance(UserRepository userRepository) {
    return new SetFlatFeeViewModel(userRepository);
  }
}
