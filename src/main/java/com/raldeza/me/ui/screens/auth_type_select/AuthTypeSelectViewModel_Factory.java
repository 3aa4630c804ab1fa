/*
 * Creates AuthTypeSelectViewModel objects for Dagger from providers of the geo repository, the
 * auth interactor and the auth repository. create wraps the three providers. get resolves them in
 * that order and passes the results to newInstance, the single place that calls the view model
 * constructor.
 */
package com.raldeza.me.ui.screens.auth_type_select;

import com.raldeza.me.data.interactor.auth.AuthInteractor;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.geo.GeoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTypeSelectViewModel_Factory implements Factory<AuthTypeSelectViewModel> {
  private final Provider<GeoRepository> geoRepositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthTypeSelectViewModel_Factory(Provider<GeoRepository> geoRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.geoRepositoryProvider = geoRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthTypeSelectViewModel get() {
    // A new view model is built on each call, and the providers are asked again every time; this
    // factory caches nothing between calls.
    return newInstance(geoRepositoryProvider.get(), authInteractorProvider.get(), authRepositoryProvider.get());
  }

  public static AuthTypeSelectViewModel_Factory create(
      Provider<GeoRepository> geoRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthTypeSelectViewModel_Factory(geoRepositoryProvider, authInteractorProvider, authRepositoryProvider);
  }

  /**
   * Can be called directly without providers, and it keeps the argument order GeoRepository,
   * AuthInteractor, AuthRepository fixed.
   */
  public static AuthTypeSelectViewModel newInstance(GeoRepository geoRepository,
      AuthInteractor authInteractor, AuthRepository authRepository) {
    return new AuthTypeSelectViewModel(geoRepository, authInteractor, authRepository);
  }
}
