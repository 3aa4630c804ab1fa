/*
 * Supplies the AnalyticRepository interface type by delegating to
 * AnalyticDI.provideAnalyticRepository() with an AnalyticApi and a PersistentStorage.
 * AnalyticRepositoryImpl_Factory calls the implementation constructor directly; here the module
 * method decides which concrete object is returned. The module instance is held for the factory's
 * lifetime, and both providers are queried on each get().
 */
package com.raldeza.me.data.repository.analytic.di;

import com.raldeza.me.core.network.api.AnalyticApi;
import com.raldeza.me.data.repository.analytic.AnalyticRepository;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticDI_ProvideAnalyticRepositoryFactory implements Factory<AnalyticRepository> {
  private final AnalyticDI module;

  private final Provider<AnalyticApi> analyticApiProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public AnalyticDI_ProvideAnalyticRepositoryFactory(AnalyticDI module,
      Provider<AnalyticApi> analyticApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.module = module;
    this.analyticApiProvider = analyticApiProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  @Override
  public AnalyticRepository get() {
    return provideAnalyticRepository(module, analyticApiProvider.get(), persistentStorageProvider.get());
  }

  public static AnalyticDI_ProvideAnalyticRepositoryFactory create(AnalyticDI module,
      Provider<AnalyticApi> analyticApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new AnalyticDI_ProvideAnalyticRepositoryFactory(module, analyticApiProvider, persistentStorageProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a missing repository fails when
   * it is injected rather than at first use.
   */
  public static AnalyticRepository provideAnalyticRepository(AnalyticDI instance,
      AnalyticApi analyticApi, PersistentStorage persistentStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticRepository(analyticApi, persistentStorage));
  }
}
