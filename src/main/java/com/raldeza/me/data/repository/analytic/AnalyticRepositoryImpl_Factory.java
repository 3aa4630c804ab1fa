/*
 * Creates AnalyticRepositoryImpl through its constructor for injection, from an AnalyticApi and a
 * PersistentStorage. create() and the public constructor only store the two providers, so nothing
 * is built until get() asks both providers and passes the values to newInstance(). Each get()
 * returns a new repository.
 */
package com.raldeza.me.data.repository.analytic;

import com.raldeza.me.core.network.api.AnalyticApi;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticRepositoryImpl_Factory implements Factory<AnalyticRepositoryImpl> {
  private final Provider<AnalyticApi> analyticApiProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public AnalyticRepositoryImpl_Factory(Provider<AnalyticApi> analyticApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.analyticApiProvider = analyticApiProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  @Override
  public AnalyticRepositoryImpl get() {
    return newInstance(analyticApiProvider.get(), persistentStorageProvider.get());
  }

  public static AnalyticRepositoryImpl_Factory create(Provider<AnalyticApi> analyticApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new AnalyticRepositoryImpl_Factory(analyticApiProvider, persistentStorageProvider);
  }

  /**
   * Builds the repository directly from ready dependencies, with no providers involved.
   */
  public static AnalyticRepositoryImpl newInstance(AnalyticApi analyticApi,
      PersistentStorage persistentStorage) {
    return new AnalyticRepositoryImpl(analyticApi, persistentStorage);
  }
}
