/*
 * Supplies GetAnalyticStatusUseCase by passing an AnalyticRepository to
 * provideGetAnalyticStatusUseCase() on a held AnalyticDI instance. get() asks the repository
 * provider again on every call. Which repository the use case receives therefore depends on how
 * AnalyticRepository is bound and scoped.
 */
package com.raldeza.me.data.repository.analytic.di;

import com.raldeza.me.data.repository.analytic.AnalyticRepository;
import com.raldeza.me.domain.usecae.GetAnalyticStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDI_ProvideGetAnalyticStatusUseCaseFactory implements Factory<GetAnalyticStatusUseCase> {
  private final AnalyticDI module;

  private final Provider<AnalyticRepository> repositoryProvider;

  public AnalyticDI_ProvideGetAnalyticStatusUseCaseFactory(AnalyticDI module,
      Provider<AnalyticRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAnalyticStatusUseCase get() {
    return provideGetAnalyticStatusUseCase(module, repositoryProvider.get());
  }

  public static AnalyticDI_ProvideGetAnalyticStatusUseCaseFactory create(AnalyticDI module,
      Provider<AnalyticRepository> repositoryProvider) {
    return new AnalyticDI_ProvideGetAnalyticStatusUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null return from the module method makes checkNotNullFromProvides throw rather than reaching
   * the injection site.
   */
  public static GetAnalyticStatusUseCase provideGetAnalyticStatusUseCase(AnalyticDI instance,
      AnalyticRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAnalyticStatusUseCase(repository));
  }
}
