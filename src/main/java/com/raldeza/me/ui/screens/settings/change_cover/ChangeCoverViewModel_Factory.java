/*
 * Creates ChangeCoverViewModel instances for the Dagger graph from a single CoverRepository
 * provider. create wraps the provider in a new factory. get requests a repository from the
 * provider on each call and passes it to newInstance, so every call yields a new view model.
 */
package com.raldeza.me.ui.screens.settings.change_cover;

import com.raldeza.me.data.repository.cover.CoverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCoverViewModel_Factory implements Factory<ChangeCoverViewModel> {
  private final Provider<CoverRepository> coverRepositoryProvider;

  public ChangeCoverViewModel_Factory(Provider<CoverRepository> coverRepositoryProvider) {
    this.coverRepositoryProvider = coverRepositoryProvider;
  }

  @Override
  public ChangeCoverViewModel get() {
    return newInstance(coverRepositoryProvider.get());
  }

  public static ChangeCoverViewModel_Factory create(
      Provider<CoverRepository> coverRepositoryProvider) {
    return new ChangeCoverViewModel_Factory(coverRepositoryProvider);
  }

  public static ChangeCoverViewModel newInstance(CoverRepository coverRepository) {
    return new ChangeCoverViewModel(coverRepository);
  }
}
