/*
 * Supplies AnalyticApi by calling analyticApi() on a held AnalyticDI module with an interceptor,
 * an Android Context and a NetworkStandRepository. The module object is fixed at construction and
 * reused for every get(), while the three providers are asked again on each call. The static
 * analyticApi() takes the module as its first argument, so it can be called without creating a
 * factory.
 */
package com.raldeza.me.data.repository.analytic.di;

import android.content.Context;

import com.raldeza.me.core.network.api.AnalyticApi;
import com.raldeza.me.data.repository.network.NetworkStandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AnalyticDI_AnalyticApiFactory implements Factory<AnalyticApi> {
  /**
   * The same module instance serves every call. Any state it keeps is therefore shared by all
   * AnalyticApi objects this factory produces.
   */
  private final AnalyticDI module;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkStandRepository> networkRepositoryProvider;

  public AnalyticDI_AnalyticApiFactory(AnalyticDI module,
      Provider<Interceptor> authInterceptorProvider, Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AnalyticApi get() {
    return analyticApi(module, authInterceptorProvider.get(), contextProvider.get(), networkRepositoryProvider.get());
  }

  public static AnalyticDI_AnalyticApiFactory create(AnalyticDI module,
      Provider<Interceptor> authInterceptorProvider, Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    return new AnalyticDI_AnalyticApiFactory(module, authInterceptorProvider, contextProvider, networkRepositoryProvider);
  }

  /**
   * If instance.analyticApi(...) returns null, checkNotNullFromProvides throws, so injection sites
   * never receive a null AnalyticApi.
   */
  public static AnalyticApi analyticApi(AnalyticDI instance, Interceptor authInterceptor,
      Context context, NetworkStandRepository networkRepository) {
    return Preconditions.checkNotNullFromProvides(instance.analyticApi(authInterceptor, context, networkRepository));
  }
}
