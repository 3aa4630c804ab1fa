/*
 * Supplies a Dispatcher of ProxyEventPb by calling
 * ClientLoggerDispatchersModule.provideProxyEventPbDispatcher with the stored module. Of the four
 * dependency providers, the API client is wrapped in a memoizing Lazy. The coroutine dispatcher
 * and the monitor log system are resolved immediately. The network-availability flag is passed
 * through as a Provider. The module's result is then checked for null.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory implements Factory<Dispatcher<ProxyEventPb>> {
  /**
   * Receiver for the non-static provideProxyEventPbDispatcher call. The same module object is
   * reused for every get() on this factory.
   */
  private final ClientLoggerDispatchersModule module;

  private final Provider<ClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * Never resolved here; the Provider goes to the module as is, so the flag can be read again
   * later instead of being fixed at construction time.
   */
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  public ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory(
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
  public Dispatcher<ProxyEventPb> get() {
    // A fresh Lazy is created on each call, so the ClientLoggerApi is built at most once per
    // dispatcher and only when that dispatcher first uses it. The io and monitorLogSystem
    // arguments are obtained eagerly before the module call.
    return provideProxyEventPbDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider, monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<ClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ProxyEventPb> provideProxyEventPbDispatcher(
      ClientLoggerDispatchersModule module, Lazy<ClientLoggerApi> api,
      CoroutineDispatcher io, Provider<Boolean> isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    // This throws if provideProxyEventPbDispatcher returns null, so callers of get() never receive
    // a null dispatcher.
    return Preconditions.checkNotNullFromProvides(module.provideProxyEventPbDispatcher(api, io, isNetworkAvailable, monitorLogSystem));
  }
}
