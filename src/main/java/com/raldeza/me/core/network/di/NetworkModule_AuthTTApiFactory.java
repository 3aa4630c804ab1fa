/*
 * Supplies TTAuthApi to the injection graph by having the network module build it from an Android
 * Context and a NetworkStandRepository. get() resolves both providers on every call and forwards
 * them to authTTApi(). That method calls the shared NetworkModule.INSTANCE rather than a module
 * object held by the factory, which is why no module is passed in.
 */
package com.raldeza.me.core.network.di;

import android.content.Context;

import com.raldeza.me.core.network.api.TTAuthApi;
import com.raldeza.me.data.repository.network.NetworkStandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_AuthTTApiFactory implements Factory<TTAuthApi> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStandRepository> networkRepositoryProvider;

  public NetworkModule_AuthTTApiFactory(Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public TTAuthApi get() {
    return authTTApi(contextProvider.get(), networkRepositoryProvider.get());
  }

  public static NetworkModule_AuthTTApiFactory create(Provider<Context> contextProvider,
      Provider<NetworkStandRepository> networkRepositoryProvider) {
    return new NetworkModule_AuthTTApiFactory(contextProvider, networkRepositoryProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws instead of letting the null
   * be injected.
   */
  public static TTAuthApi authTTApi(Context context, NetworkStandRepository networkRepository) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.authTTApi(context, networkRepository));
  }
}
