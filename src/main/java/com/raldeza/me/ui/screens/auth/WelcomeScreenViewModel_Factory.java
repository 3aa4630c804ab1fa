/*
 * Builds WelcomeScreenViewModel instances from an AuthInteractor, a UserRepository and an
 * AuthRepository. The get method reads one value from each provider and passes them through
 * newInstance to the constructor, so the graph path and any direct caller share one construction
 * point. The factory holds only the providers, so each get call returns a new view model. Whether
 * the dependencies themselves are shared depends on the providers.
 */
package com.raldeza.me.ui.screens.auth;

import com.raldeza.me.data.interactor.auth.AuthInteractor;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeScreenViewModel_Factory implements Factory<WelcomeScreenViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public WelcomeScreenViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public WelcomeScreenViewModel get() {
    // Arguments are evaluated left to right. If the user repository provider throws, the auth
    // interactor has already been fetched, but the auth repository provider is never asked.
    return newInstance(authInteractorProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static WelcomeScreenViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new WelcomeScreenViewModel_Factory(authInteractorProvider, userRepositoryProvider, authRepositoryProvider);
  }

  public static WelcomeScreenViewModel newInstance(AuthInteractor authInteractor,
      UserRepository userRepository, AuthRepository authRepository) {
    return new WelcomeScreenViewModel(authInteractor, userRepository, authRepository);
  }
}
