/*
 * Supplies GetStripeAuthLincUseCase through AnalyticDI, but its only input is a PaymentRepository
 * rather than the analytic repository. get() fetches the payment repository from its provider on
 * each call and passes it, together with the held module instance, to
 * provideGetStripeAuthLincUseCase().
 */
package com.raldeza.me.data.repository.analytic.di;

import com.raldeza.me.data.repository.payment.PaymentRepository;
import com.raldeza.me.domain.usecae.GetStripeAuthLincUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDI_ProvideGetStripeAuthLincUseCaseFactory implements Factory<GetStripeAuthLincUseCase> {
  private final AnalyticDI module;

  private final Provider<PaymentRepository> repositoryProvider;

  public AnalyticDI_ProvideGetStripeAuthLincUseCaseFactory(AnalyticDI module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStripeAuthLincUseCase get() {
    return provideGetStripeAuthLincUseCase(module, repositoryProvider.get());
  }

  public static AnalyticDI_ProvideGetStripeAuthLincUseCaseFactory create(AnalyticDI module,
      Provider<PaymentRepository> repositoryProvider) {
    return new AnalyticDI_ProvideGetStripeAuthLincUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null returned by instance.provideGetStripeAuthLincUseCase() causes checkNotNullFromProvides
   * to throw.
   */
  public static GetStripeAuthLincUseCase provideGetStripeAuthLincUseCase(AnalyticDI instance,
      PaymentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetStripeAuthLincUseCase(repository));
  }
}
