/*
 * Builds SurveyViewModel instances for Dagger from a survey repository provider and a survey
 * interactor provider. get() reads both providers on each call and hands the values to
 * newInstance, so each call yields a new view model. create wraps given providers in a new
 * factory.
 */
package com.raldeza.me.ui.screens.survey;

import com.raldeza.me.data.interactor.survey.SurveyInteractor;
import com.raldeza.me.data.repository.survey.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider, Provider<SurveyInteractor> surveyInteractorProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  @Override
  public SurveyViewModel get() {
    return newInstance(surveyRepositoryProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<SurveyRepository> surveyRepositoryProvider, Provider<SurveyInteractor> surveyInteractorProvider) {
    return new SurveyViewModel_Factory(surveyRepositoryProvider, surveyInteractorProvider);
  }

  /**
   * Builds the view model straight from plain dependencies, with no providers involved.
   */
  public static SurveyViewModel newInstance(SurveyRepository surveyRepository, SurveyInteractor surveyInteractor) {
    return new SurveyViewModel(surveyRepository, surveyInteractor);
  }
}
