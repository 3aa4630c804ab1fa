/*
 * Supplies an AuthApi by taking a Context and a NetworkStandRepository from their providers and
 * passing both to NetworkModule's authApi method. The static create and authApi methods let
 * callers build the factory, or call the module directly, without going through get.
 */
package com.raldeza.me.core.network.di;

import android.content.Context;

import com.raldeza.me.core.network.api.AuthApi;
import com.raldeza.me.data.repository.network.NetworkStandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_AuthApiFactory implements Factory<AuthApi> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStandRepository> networkRepositoryProvider;

  public NetworkModule_AuthApiFactory(Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public AuthApi get() {
    // Both providers are read on every get call, Context first and then the repository.
    return authApi(contextProvider.get(), networkRepositoryProvider.get());
  }

  public static NetworkModule_AuthApiFactory create(Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    return new NetworkModule_AuthApiFactory(contextProvider, networkRepositoryProvider);
  }

  public static AuthApi authApi(Context context, NetworkStandRepository networkRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.authApi(context, networkRepository));
  }
}
