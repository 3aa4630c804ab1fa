/*
 * Creates CampaignDetailsViewModel from the campaigns repository, the video repository and a
 * SavedStateHandle, each held as a provider and resolved on every get(). The handle follows the
 * same path as the repositories: it is stored by the constructor or create(), fetched in get(),
 * and passed third to newInstance, which calls the constructor.
 */
package com.raldeza.me.ui.screens.main.campaign_details;

import androidx.lifecycle.SavedStateHandle;

import com.raldeza.me.data.repository.campaigns.CampaignsRepository;
import com.raldeza.me.data.repository.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignDetailsViewModel_Factory implements Factory<CampaignDetailsViewModel> {
  private final Provider<CampaignsRepository> campaignsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  /**
   * The SavedStateHandle comes from a provider like the repositories, so every get() asks for a
   * handle afresh instead of reusing one held by the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CampaignDetailsViewModel_Factory(
      Provider<CampaignsRepository> campaignsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.campaignsRepositoryProvider = campaignsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CampaignDetailsViewModel get() {
    // Arguments are evaluated left to right: the campaigns repository, the video repository, then
    // the handle. Each call yields a new view model.
    return newInstance(campaignsRepositoryProvider.get(), videoRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CampaignDetailsViewModel_Factory create(
      Provider<CampaignsRepository> campaignsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CampaignDetailsViewModel_Factory(campaignsRepositoryProvider, videoRepositoryProvider, savedStateHandleProvider);
  }

  public static CampaignDetailsViewModel newInstance(CampaignsRepository campaignsRepository,
      VideoRepository videoRepository, SavedStateHandle savedStateHandle) {
    // Argument order follows the CampaignDetailsViewModel constructor, with the SavedStateHandle
    // last.
    return new CampaignDetailsViewModel(campaignsRepository, videoRepository, savedStateHandle);
  }
}
