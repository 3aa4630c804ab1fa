/*
 * Supplies GetScreenAnalyticUseCase by handing an AnalyticRepository to
 * provideGetScreenAnalyticUseCase() on the AnalyticDI instance given at construction. The
 * repository provider is asked on each get(), and the module object is reused for every call.
 */
package com.raldeza.me.data.repository.analytic.di;

import com.raldeza.me.data.repository.analytic.AnalyticRepository;
import com.raldeza.me.domain.usecae.GetScreenAnalyticUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDI_ProvideGetScreenAnalyticUseCaseFactory implements Factory<GetScreenAnalyticUseCase> {
  private final AnalyticDI module;

  private final Provider<AnalyticRepository> repositoryProvider;

  public AnalyticDI_ProvideGetScreenAnalyticUseCaseFactory(AnalyticDI module,
      Provider<AnalyticRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScreenAnalyticUseCase get() {
    return provideGetScreenAnalyticUseCase(module, repositoryProvider.get());
  }

  public static AnalyticDI_ProvideGetScreenAnalyticUseCaseFactory create(AnalyticDI module,
      Provider<AnalyticRepository> repositoryProvider) {
    return new AnalyticDI_ProvideGetScreenAnalyticUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Rejects a null from the module with an exception from checkNotNullFromProvides, so callers
   * never see a null use case.
   */
  public static GetScreenAnalyticUseCase provideGetScreenAnalyticUseCase(AnalyticDI instance,
      AnalyticRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetScreenAnalyticUseCase(repository));
  }
}
