/*
 * Builds ReferralsViewModel objects for Dagger from providers of the referral repository, an
 * Android Context, the auth interactor and the auth repository. create stores the four providers
 * in a new factory. Each get resolves them in declaration order and passes the values to
 * newInstance, the one place that calls the view model constructor. newInstance can also be called
 * directly when the dependencies are already at hand.
 */
package com.raldeza.me.ui.screens.referrals;

import android.content.Context;

import com.raldeza.me.data.interactor.auth.AuthInteractor;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.referral.ReferralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsViewModel_Factory implements Factory<ReferralsViewModel> {
  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ReferralsViewModel_Factory(Provider<ReferralRepository> referralRepositoryProvider,
      Provider<Context> contextProvider, Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.contextProvider = contextProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ReferralsViewModel get() {
    // Each call builds a new view model and queries all four providers again. Which Context is
    // supplied is decided by the binding behind contextProvider, not here.
    return newInstance(referralRepositoryProvider.get(), contextProvider.get(), authInteractorProvider.get(), authRepositoryProvider.get());
  }

  public static ReferralsViewModel_Factory create(
      Provider<ReferralRepository> referralRepositoryProvider, Provider<Context> contextProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ReferralsViewModel_Factory(referralRepositoryProvider, contextProvider, authInteractorProvider, authRepositoryProvider);
  }

  public static ReferralsViewModel newInstance(ReferralRepository referralRepository,
      Context context, AuthInteractor authInteractor, AuthRepository authRepository) {
    return new ReferralsViewModel(referralRepository, context, authInteractor, authRepository);
  }
}
