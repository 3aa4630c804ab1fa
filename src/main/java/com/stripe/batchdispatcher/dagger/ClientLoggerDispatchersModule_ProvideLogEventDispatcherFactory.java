/*
 * Supplies a Dispatcher of LogEvent by delegating to
 * ClientLoggerDispatchersModule.provideLogEventDispatcher. The factory keeps the module instance
 * plus providers for the API client, the coroutine dispatcher, a network-availability flag and the
 * monitor log system. get() resolves each input in its own way: the API lazily, the flag not at
 * all, and the other two at once. It then null-checks what the module returns.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory implements Factory<Dispatcher<LogEvent>> {
  /**
   * Module instance whose provideLogEventDispatcher method does the real construction. It is held
   * directly because that method is not static.
   */
  private final ClientLoggerDispatchersModule module;

  private final Provider<ClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * Kept as a Provider and handed over unresolved, so the module's dispatcher can query network
   * availability whenever it needs to, not just once.
   */
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  public ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory(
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
  public Dispatcher<LogEvent> get() {
    // DoubleCheck.lazy wraps the API provider, so the client is built only on first use and then
    // memoized. Each get() call creates its own Lazy, so two dispatchers do not share that memo.
    // The io dispatcher and the monitor log system are resolved eagerly at this point.
    return provideLogEventDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider, monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<ClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<LogEvent> provideLogEventDispatcher(
      ClientLoggerDispatchersModule module, Lazy<ClientLoggerApi> api,
      CoroutineDispatcher io, Provider<Boolean> isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    // checkNotNullFromProvides throws if the module returns null, so a null dispatcher stops here
    // rather than reaching its consumers.
    return Preconditions.checkNotNullFromProvides(module.provideLogEventDispatcher(api, io, isNetworkAvailable, monitorLogSystem));
  }
}
