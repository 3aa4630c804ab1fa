/*
 * Builds HelpViewModel instances on demand. It holds a provider for the help repository, and each
 * get() resolves that provider and passes the repository to the view model's constructor through
 * newInstance.
 */
package com.raldeza.me.ui.screens.help;

import com.raldeza.me.data.repository.help.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<HelpRepository> helpRepositoryProvider;

  public HelpViewModel_Factory(Provider<HelpRepository> helpRepositoryProvider) {
    this.helpRepositoryProvider = helpRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    // Every call looks up the repository again and builds a new view model, because nothing is
    // cached in this factory.
    return newInstance(helpRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(
      Provider<HelpRepository> helpRepositoryProvider) {
    return new HelpViewModel_Factory(helpRepositoryProvider);
  }

  public static HelpViewModel newInstance(HelpRepository helpRepository) {
    return new HelpViewModel(helpRepository);
  }
}
