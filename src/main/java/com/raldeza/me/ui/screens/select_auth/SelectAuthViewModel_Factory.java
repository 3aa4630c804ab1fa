/*
 * Builds a SelectAuthViewModel for Dagger. It holds one provider for each constructor dependency
 * and pulls a value from each of them whenever get() runs. create() wraps the three providers.
 * newInstance() makes the constructor call, so code that already has the resolved values can call
 * it directly.
 */
package com.raldeza.me.ui.screens.select_auth;

import com.raldeza.me.data.interactor.auth.AuthInteractor;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAuthViewModel_Factory implements Factory<SelectAuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public SelectAuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SelectAuthViewModel get() {
    // Providers are resolved anew on every call, in constructor order. Whether two view models
    // share a repository depends on how each Provider is scoped, not on this factory.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), authInteractorProvider.get());
  }

  public static SelectAuthViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SelectAuthViewModel_Factory(authRepositoryProvider, userRepositoryProvider, authInteractorProvider);
  }

  /**
   * This is a plain constructor call with no null checks, so any null argument goes straight into
   * SelectAuthViewModel.
   */
  public static SelectAuthViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, AuthInteractor authInteractor) {
    return new SelectAuthViewModel(authRepository, userRepository, authInteractor);
  }
}
