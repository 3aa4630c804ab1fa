/*
 * Builds MainViewModel on demand from a geo repository and an auth repository, each held as a
 * provider. get() resolves both providers and hands the results to newInstance, which calls the
 * constructor.
 */
package com.raldeza.me.ui.screens.main;

import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.geo.GeoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<GeoRepository> geoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MainViewModel_Factory(Provider<GeoRepository> geoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.geoRepositoryProvider = geoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so the geo provider is queried before the auth
    // provider. Each call returns a new view model.
    return newInstance(geoRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<GeoRepository> geoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MainViewModel_Factory(geoRepositoryProvider, authRepositoryProvider);
  }

  public static MainViewModel newInstance(GeoRepository geoRepository,
      AuthRepository authRepository) {
    // Argument order follows the MainViewModel constructor: geo repository first, then auth
    // repository.
    return new MainViewModel(geoRepository, authRepository);
  }
}
