/*
 * Creates CampaignsViewModel instances from eight dependencies. Four are repositories: campaigns,
 * video, announcements and trending sounds. The other four are GetAnnouncementsForShow,
 * GetAnnouncementsPopups, HideAnnouncementPopup and SurveyCheckInteractor. Each dependency is held
 * as a Provider, and the constructor and create() only store the providers, so nothing is resolved
 * until get() runs. get() forwards the resolved values to newInstance, which is the single place
 * that calls the view model's constructor.
 */
package com.raldeza.me.ui.screens.main.campaign;

import com.raldeza.me.data.interactor.announcements.GetAnnouncementsForShow;
import com.raldeza.me.data.interactor.announcements.GetAnnouncementsPopups;
import com.raldeza.me.data.interactor.announcements.HideAnnouncementPopup;
import com.raldeza.me.data.interactor.survey.SurveyCheckInteractor;
import com.raldeza.me.data.repository.announcements.AnnouncementRepository;
import com.raldeza.me.data.repository.announcements.TrendingSoundRepository;
import com.raldeza.me.data.repository.campaigns.CampaignsRepository;
import com.raldeza.me.data.repository.video.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignsViewModel_Factory implements Factory<CampaignsViewModel> {
  /**
   * All eight provider fields are final and set once in the constructor. Their order mirrors the
   * parameter order of the constructor, create() and newInstance.
   */
  private final Provider<CampaignsRepository> campaignsRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  private final Provider<TrendingSoundRepository> trendingSoundRepositoryProvider;

  private final Provider<GetAnnouncementsForShow> getAnnouncementsForShowProvider;

  private final Provider<GetAnnouncementsPopups> getAnnouncementsPopupsProvider;

  private final Provider<HideAnnouncementPopup> hideAnnouncementPopupProvider;

  private final Provider<SurveyCheckInteractor> surveyCheckInteractorProvider;

  /**
   * No null check is made, so a null provider is stored as is. It surfaces as a
   * NullPointerException on the first get().
   */
  public CampaignsViewModel_Factory(Provider<CampaignsRepository> campaignsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<TrendingSoundRepository> trendingSoundRepositoryProvider,
      Provider<GetAnnouncementsForShow> getAnnouncementsForShowProvider,
      Provider<GetAnnouncementsPopups> getAnnouncementsPopupsProvider,
      Provider<HideAnnouncementPopup> hideAnnouncementPopupProvider,
      Provider<SurveyCheckInteractor> surveyCheckInteractorProvider) {
    this.campaignsRepositoryProvider = campaignsRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.trendingSoundRepositoryProvider = trendingSoundRepositoryProvider;
    this.getAnnouncementsForShowProvider = getAnnouncementsForShowProvider;
    this.getAnnouncementsPopupsProvider = getAnnouncementsPopupsProvider;
    this.hideAnnouncementPopupProvider = hideAnnouncementPopupProvider;
    this.surveyCheckInteractorProvider = surveyCheckInteractorProvider;
  }

  @Override
  public CampaignsViewModel get() {
    // Resolves the eight providers left to right in constructor parameter order and builds a new
    // view model. For example, two get() calls make sixteen provider lookups and produce two
    // separate view models.
    return newInstance(campaignsRepositoryProvider.get(), videoRepositoryProvider.get(), announcementRepositoryProvider.get(), trendingSoundRepositoryProvider.get(), getAnnouncementsForShowProvider.get(), getAnnouncementsPopupsProvider.get(), hideAnnouncementPopupProvider.get(), surveyCheckInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no caching or validation.
   */
  public static CampaignsViewModel_Factory create(
      Provider<CampaignsRepository> campaignsRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<TrendingSoundRepository> trendingSoundRepositoryProvider,
      Provider<GetAnnouncementsForShow> getAnnouncementsForShowProvider,
      Provider<GetAnnouncementsPopups> getAnnouncementsPopupsProvider,
      Provider<HideAnnouncementPopup> hideAnnouncementPopupProvider,
      Provider<SurveyCheckInteractor> surveyCheckInteractorProvider) {
    return new CampaignsViewModel_Factory(campaignsRepositoryProvider, videoRepositoryProvider, announcementRepositoryProvider, trendingSoundRepositoryProvider, getAnnouncementsForShowProvider, getAnnouncementsPopupsProvider, hideAnnouncementPopupProvider, surveyCheckInteractorProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing the providers.
   * get() delegates here so that construction lives in one place.
   */
  public static CampaignsViewModel newInstance(CampaignsRepository campaignsRepository,
      VideoRepository videoRepository, AnnouncementRepository announcementRepository,
      TrendingSoundRepository trendingSoundRepository,
      GetAnnouncementsForShow getAnnouncementsForShow,
      GetAnnouncementsPopups getAnnouncementsPopups,
      HideAnnouncementPopup hideAnnouncementPopup, SurveyCheckInteractor surveyCheckInteractor) {
    return new CampaignsViewModel(campaignsRepository, videoRepository, announcementRepository, trendingSoundRepository, getAnnouncementsForShow, getAnnouncementsPopups, hideAnnouncementPopup, surveyCheckInteractor);
  }
}
