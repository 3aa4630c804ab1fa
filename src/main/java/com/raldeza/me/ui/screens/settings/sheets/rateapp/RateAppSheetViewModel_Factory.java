/*
 * Builds a RateAppSheetViewModel from a held UserRepository provider. get pulls a repository from
 * the provider and passes it to newInstance, which calls the constructor. create wraps a provider
 * in a new factory, and newInstance lets a caller build the view model from a repository it
 * already holds.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppSheetViewModel_Factory implements Factory<RateAppSheetViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RateAppSheetViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RateAppSheetViewModel get() {
    // The provider is asked on every call, so whether view models share one repository depends on
    // how that provider is scoped.
    return newInstance(userRepositoryProvider.get());
  }

  public static RateAppSheetViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RateAppSheetViewModel_Factory(userRepositoryProvider);
  }

  public static RateAppSheetViewModel newInstance(UserRepository userRepository) {
    return new RateAppSheetViewModel(userRepository);
  }
}
