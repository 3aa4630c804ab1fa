/*
 * Supplies an OkHttp Interceptor that NetworkModule's errorInterceptor builds from a
 * ServerErrorConverter, which this factory takes from its provider.
 */
package com.raldeza.me.core.network.di;

import com.raldeza.me.core.network.ServerErrorConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ErrorInterceptorFactory implements Factory<Interceptor> {
  private final Provider<ServerErrorConverter> serverErrorConverterProvider;

  public NetworkModule_ErrorInterceptorFactory(
      Provider<ServerErrorConverter> serverErrorConverterProvider) {
    this.serverErrorConverterProvider = serverErrorConverterProvider;
  }

  @Override
  public Interceptor get() {
    // The converter is fetched from the provider each time get runs, then handed to the module.
    return errorInterceptor(serverErrorConverterProvider.get());
  }

  public static NetworkModule_ErrorInterceptorFactory create(
      Provider<ServerErrorConverter> serverErrorConverterProvider) {
    return new NetworkModule_ErrorInterceptorFactory(serverErrorConverterProvider);
  }

  public static Interceptor errorInterceptor(ServerErrorConverter serverErrorConverter) {
    // A null return from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.errorInterceptor(serverErrorConverter));
  }
}
