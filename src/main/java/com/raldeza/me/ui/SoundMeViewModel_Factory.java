/*
 * Builds SoundMeViewModel instances from a RemoteConfigRepository and a FeatureParamsRepository,
 * each taken from its provider when get is called. The create method packs the two providers into
 * a factory for the graph. The newInstance method does the actual construction, so the provider
 * path and direct callers reach the same constructor. No instance is held, so each get call yields
 * a new view model.
 */
package com.raldeza.me.ui;

import com.raldeza.me.data.repository.remoteconfig.FeatureParamsRepository;
import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundMeViewModel_Factory implements Factory<SoundMeViewModel> {
  private final Provider<RemoteConfigRepository> remoteConRepositoryProvider;

  private final Provider<FeatureParamsRepository> featureParamsRepositoryProvider;

  public SoundMeViewModel_Factory(Provider<RemoteConfigRepository> remoteConRepositoryProvider,
      Provider<FeatureParamsRepository> featureParamsRepositoryProvider) {
    this.remoteConRepositoryProvider = remoteConRepositoryProvider;
    this.featureParamsRepositoryProvider = featureParamsRepositoryProvider;
  }

  @Override
  public SoundMeViewModel get() {
    // The remote config repository is fetched before the feature params repository, in the same
    // order as the constructor parameters.
    return newInstance(remoteConRepositoryProvider.get(), featureParamsRepositoryProvider.get());
  }

  public static SoundMeViewModel_Factory create(
      Provider<RemoteConfigRepository> remoteConRepositoryProvider,
      Provider<FeatureParamsRepository> featureParamsRepositoryProvider) {
    return new SoundMeViewModel_Factory(remoteConRepositoryProvider, featureParamsRepositoryProvider);
  }

  public static SoundMeViewModel newInstance(RemoteConfigRepository remoteConRepository,
      FeatureParamsRepository featureParamsRepository) {
    return new SoundMeViewModel(remoteConRepository, featureParamsRepository);
  }
}
