/*
 * Builds a StatisticScreenViewModel for Dagger from providers of an analytics use case and an
 * image-loading use case. create() captures both providers. get() resolves them in constructor
 * order on every call. newInstance() does the constructor call and can be used when the two use
 * cases are already at hand.
 */
package com.raldeza.me.ui.screens.statistic;

import com.raldeza.me.domain.usecae.GetScreenAnalyticUseCase;
import com.raldeza.me.domain.usecae.LoadImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticScreenViewModel_Factory implements Factory<StatisticScreenViewModel> {
  private final Provider<GetScreenAnalyticUseCase> getScreenAnalyticUseCaseProvider;

  private final Provider<LoadImageUseCase> loadImageUseCaseProvider;

  public StatisticScreenViewModel_Factory(
      Provider<GetScreenAnalyticUseCase> getScreenAnalyticUseCaseProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider) {
    this.getScreenAnalyticUseCaseProvider = getScreenAnalyticUseCaseProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
  }

  @Override
  public StatisticScreenViewModel get() {
    // The factory caches nothing, so each call yields a new view model. Whether the use cases are
    // shared depends on each Provider's scope.
    return newInstance(getScreenAnalyticUseCaseProvider.get(), loadImageUseCaseProvider.get());
  }

  public static StatisticScreenViewModel_Factory create(
      Provider<GetScreenAnalyticUseCase> getScreenAnalyticUseCaseProvider,
      Provider<LoadImageUseCase> loadImageUseCaseProvider) {
    return new StatisticScreenViewModel_Factory(getScreenAnalyticUseCaseProvider, loadImageUseCaseProvider);
  }

  public static StatisticScreenViewModel newInstance(GetScreenAnalyticUseCase getScreenAnalyticUseCase,
      LoadImageUseCase loadImageUseCase) {
    // Arguments are passed through unchecked, so a null use case reaches the constructor as null.
    return new StatisticScreenViewModel(getScreenAnalyticUseCase, loadImageUseCase);
  }
}
