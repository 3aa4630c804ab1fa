/*
 * Supplies a Dispatcher of ProxySpanPb through
 * ClientLoggerDispatchersModule.provideProxySpanPbDispatcher. It has the same inputs as the other
 * client-logger dispatcher factories. The API client is deferred behind a memoizing Lazy. The
 * coroutine dispatcher and monitor log system are fetched up front. The network-availability flag
 * stays a Provider the module can query repeatedly, and the returned dispatcher is checked for
 * null.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory implements Factory<Dispatcher<ProxySpanPb>> {
  /**
   * Holds the module whose instance method builds the span dispatcher. It is needed because
   * provideProxySpanPbDispatcher is not static.
   */
  private final ClientLoggerDispatchersModule module;

  private final Provider<ClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * Passed along as a Provider rather than a Boolean, so the built dispatcher sees the flag's
   * current value each time it asks.
   */
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  public ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory(
      ClientLoggerDispatchersModule module, Provider<ClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
  }

  @Override
  public Dispatcher<ProxySpanPb> get() {
    // DoubleCheck.lazy defers creating the API client until first use and keeps it afterwards,
    // within the Lazy made by this call. The io and monitorLogSystem arguments are resolved now,
    // before the module runs.
    return provideProxySpanPbDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider, monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<ClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ProxySpanPb> provideProxySpanPbDispatcher(
      ClientLoggerDispatchersModule module, Lazy<ClientLoggerApi> api,
      CoroutineDispatcher io, Provider<Boolean> isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    // A null return from the module raises an exception here, so a missing dispatcher shows up at
    // injection time.
    return Preconditions.checkNotNullFromProvides(module.provideProxySpanPbDispatcher(api, io, isNetworkAvailable, monitorLogSystem));
  }
}
