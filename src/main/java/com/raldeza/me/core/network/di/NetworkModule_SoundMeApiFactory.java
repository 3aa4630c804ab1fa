/*
 * Supplies a NetworkApi by resolving an Interceptor, a Context and a NetworkStandRepository, then
 * passing them to NetworkModule's soundMeApi. The interceptor is typed only as Interceptor, so
 * which instance arrives depends on how this provider is wired, not on this class. create stores
 * the three providers, and get resolves them on each call.
 */
package com.raldeza.me.core.network.di;

import android.content.Context;

import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.data.repository.network.NetworkStandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_SoundMeApiFactory implements Factory<NetworkApi> {
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkStandRepository> networkRepositoryProvider;

  public NetworkModule_SoundMeApiFactory(Provider<Interceptor> authInterceptorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public NetworkApi get() {
    // Providers are read in constructor order: interceptor, then Context, then repository.
    return soundMeApi(authInterceptorProvider.get(), contextProvider.get(), networkRepositoryProvider.get());
  }

  public static NetworkModule_SoundMeApiFactory create(
      Provider<Interceptor> authInterceptorProvider, Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    return new NetworkModule_SoundMeApiFactory(authInterceptorProvider, contextProvider, networkRepositoryProvider);
  }

  public static NetworkApi soundMeApi(Interceptor authInterceptor, Context context,
      NetworkStandRepository networkRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.soundMeApi(authInterceptor, context, networkRepository));
  }
}
