/*
 * Builds a SettingsViewModel for the Dagger graph from two providers, one for UserRepository and
 * one for RemoteConfigRepository. The graph keeps the factory that create returns and calls get
 * whenever it needs a view model. get pulls one instance from each provider and passes them to
 * newInstance in the same order the constructor takes them.
 */
package com.raldeza.me.ui.screens.settings;

import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository;
import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public SettingsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call builds a new SettingsViewModel, and whether the two repositories are shared
    // depends on how their providers are scoped.
    return newInstance(userRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SettingsViewModel_Factory(userRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static SettingsViewModel newInstance(UserRepository userRepository,
      RemoteConfigRepository remoteConfigRepository) {
    return new SettingsViewModel(userRepository, remoteConfigRepository);
  }
}
