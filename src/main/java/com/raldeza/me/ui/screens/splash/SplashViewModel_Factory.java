/*
 * Builds SplashViewModel instances for Dagger from three providers: an auth repository, a logout
 * interactor and a network stand repository. get() asks each provider for a value on every call
 * and passes the values to newInstance, so each call builds a new view model. create wraps given
 * providers in a new factory, and newInstance builds the view model straight from plain
 * dependencies.
 */
package com.raldeza.me.ui.screens.splash;

import com.raldeza.me.data.interactor.auth.LogoutInteractor;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.network.NetworkStandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<NetworkStandRepository> networkStandRepositoryProvider;

  public SplashViewModel_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<LogoutInteractor> logoutInteractorProvider, Provider<NetworkStandRepository> networkStandRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.networkStandRepositoryProvider = networkStandRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are read here rather than in the constructor, so the dependencies are resolved
    // only when a view model is requested.
    return newInstance(authRepositoryProvider.get(), logoutInteractorProvider.get(), networkStandRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<LogoutInteractor> logoutInteractorProvider, Provider<NetworkStandRepository> networkStandRepositoryProvider) {
    return new SplashViewModel_Factory(authRepositoryProvider, logoutInteractorProvider, networkStandRepositoryProvider);
  }

  public static SplashViewModel newInstance(AuthRepository authRepository, LogoutInteractor logoutInteractor, NetworkStandRepository networkStandRepository) {
    return new SplashViewModel(authRepository, logoutInteractor, networkStandRepository);
  }
}
