/*
 * Creates SocialInfoViewModel instances from two held providers, one for the user repository and
 * one for a SavedStateHandle. get asks both providers for values and hands them to newInstance,
 * which calls the constructor. create wraps the providers in a new factory, and newInstance lets a
 * caller build the view model from objects it already has.
 */
package com.raldeza.me.ui.screens.settings.socialinfo;

import androidx.lifecycle.SavedStateHandle;

import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialInfoViewModel_Factory implements Factory<SocialInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Like the repository, the SavedStateHandle is held as a provider, so each get call obtains a
   * handle from it instead of reusing one taken when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SocialInfoViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SocialInfoViewModel get() {
    // Both providers are called anew on each get. The arguments go repository first, then the
    // saved-state handle, matching the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SocialInfoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SocialInfoViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  public static SocialInfoViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new SocialInfoViewModel(userRepository, savedStateHandle);
  }
}
