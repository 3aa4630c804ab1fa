/*
 * Builds BalanceViewModel objects for Dagger by taking one instance from each of six repository
 * providers and passing them to the view model's constructor in a fixed order. The constructor and
 * create only store the providers, so no repository is obtained until get runs. Each call to get
 * resolves all six providers and hands the results to newInstance, which holds the single
 * constructor call.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01;

import com.raldeza.me.data.repository.badge.BadgeRepository;
import com.raldeza.me.data.repository.cover.CoverRepository;
import com.raldeza.me.data.repository.dashboard.DashboardRepository;
import com.raldeza.me.data.repository.payment.PaymentRepository;
import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository;
import com.raldeza.me.data.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  /**
   * Providers are kept instead of repository instances, so every get call asks Dagger again;
   * whether the same or a fresh repository comes back depends on how that binding is scoped.
   */
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<CoverRepository> coverRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public BalanceViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.coverRepositoryProvider = coverRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Providers are resolved left to right in constructor order; if any of them throws, no view
    // model is built and the exception leaves get.
    return newInstance(dashboardRepositoryProvider.get(), paymentRepositoryProvider.get(), userRepositoryProvider.get(), badgeRepositoryProvider.get(), coverRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and caches nothing, so two calls give two separate factory
   * objects that hold the same providers.
   */
  public static BalanceViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new BalanceViewModel_Factory(dashboardRepositoryProvider, paymentRepositoryProvider, userRepositoryProvider, badgeRepositoryProvider, coverRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Takes finished repositories rather than providers, so a caller such as a test can build the
   * view model without Dagger; get also goes through here, which keeps construction in one place.
   */
  public static BalanceViewModel newInstance(DashboardRepository dashboardRepository,
      PaymentRepository paymentRepository, UserRepository userRepository,
      BadgeRepository badgeRepository, CoverRepository coverRepository,
      RemoteConfigRepository remoteConfigRepository) {
    return new BalanceViewModel(dashboardRepository, paymentRepository, userRepository, badgeRepository, coverRepository, remoteConfigRepository);
  }
}
