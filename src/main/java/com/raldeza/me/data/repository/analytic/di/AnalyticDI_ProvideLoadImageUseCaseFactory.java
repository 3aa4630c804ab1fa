/*
 * Supplies LoadImageUseCase by giving an AnalyticRepository to provideLoadImageUseCase() on the
 * AnalyticDI instance held since construction. The repository provider is asked again on every
 * get(), and the static method allows the use case to be built directly.
 */
package com.raldeza.me.data.repository.analytic.di;

import com.raldeza.me.data.repository.analytic.AnalyticRepository;
import com.raldeza.me.domain.usecae.LoadImageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDI_ProvideLoadImageUseCaseFactory implements Factory<LoadImageUseCase> {
  private final AnalyticDI module;

  private final Provider<AnalyticRepository> repositoryProvider;

  public AnalyticDI_ProvideLoadImageUseCaseFactory(AnalyticDI module,
      Provider<AnalyticRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadImageUseCase get() {
    return provideLoadImageUseCase(module, repositoryProvider.get());
  }

  public static AnalyticDI_ProvideLoadImageUseCaseFactory create(AnalyticDI module,
      Provider<AnalyticRepository> repositoryProvider) {
    return new AnalyticDI_ProvideLoadImageUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null from the module method is turned into an exception by checkNotNullFromProvides.
   */
  public static LoadImageUseCase provideLoadImageUseCase(AnalyticDI instance,
      AnalyticRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadImageUseCase(repository));
  }
}
