/*
 * Builds InterestsChoseViewModel instances for Dagger from three providers: an InterestRepository,
 * an AuthRepository and a SavedStateHandle. Each get() asks every provider for a value and hands
 * the three to newInstance, which passes them to the constructor in that order. create wraps the
 * providers in a new factory, while newInstance suits callers that already hold the dependencies.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests;

import androidx.lifecycle.SavedStateHandle;

import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.interest.InterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestsChoseViewModel_Factory implements Factory<InterestsChoseViewModel> {
  private final Provider<InterestRepository> interestRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InterestsChoseViewModel_Factory(Provider<InterestRepository> interestRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.interestRepositoryProvider = interestRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InterestsChoseViewModel get() {
    // The argument order must match newInstance and the constructor. Swapping the two repository
    // providers would fail to compile because their types differ.
    return newInstance(interestRepositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static InterestsChoseViewModel_Factory create(
      Provider<InterestRepository> interestRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterestsChoseViewModel_Factory(interestRepositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  public static InterestsChoseViewModel newInstance(InterestRepository interestRepository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new InterestsChoseViewModel(interestRepository, authRepository, savedStateHandle);
  }
}
