/*
 * Supplies GetStripeStatusUseCase by calling provideGetStripeStatusUseCase() on a held AnalyticDI
 * with a PaymentRepository. As with the other AnalyticDI factories, the module is fixed at
 * construction, while the repository is fetched from its provider on every get().
 */
package com.raldeza.me.data.repository.analytic.di;

import com.raldeza.me.data.repository.payment.PaymentRepository;
import com.raldeza.me.domain.usecae.GetStripeStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDI_ProvideGetStripeStatusUseCaseFactory implements Factory<GetStripeStatusUseCase> {
  private final AnalyticDI module;

  private final Provider<PaymentRepository> repositoryProvider;

  public AnalyticDI_ProvideGetStripeStatusUseCaseFactory(AnalyticDI module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStripeStatusUseCase get() {
    return provideGetStripeStatusUseCase(module, repositoryProvider.get());
  }

  public static AnalyticDI_ProvideGetStripeStatusUseCaseFactory create(AnalyticDI module,
      Provider<PaymentRepository> repositoryProvider) {
    return new AnalyticDI_ProvideGetStripeStatusUseCaseFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a null use case is never
   * injected.
   */
  public static GetStripeStatusUseCase provideGetStripeStatusUseCase(AnalyticDI instance,
      PaymentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetStripeStatusUseCase(repository));
  }
}
