/*
 * Builds a DeleteAccSheetViewModel for Dagger from a single DeleteAccInteractor provider. create()
 * stores the provider, get() resolves it, and newInstance() makes the constructor call for callers
 * that already have an interactor.
 */
package com.raldeza.me.ui.screens.settings.sheets.trending;

import com.raldeza.me.data.interactor.auth.DeleteAccInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccSheetViewModel_Factory implements Factory<DeleteAccSheetViewModel> {
  private final Provider<DeleteAccInteractor> deleteAccInteractorProvider;

  public DeleteAccSheetViewModel_Factory(
      Provider<DeleteAccInteractor> deleteAccInteractorProvider) {
    this.deleteAccInteractorProvider = deleteAccInteractorProvider;
  }

  @Override
  public DeleteAccSheetViewModel get() {
    // A new view model is built on every call. The interactor may be shared or new, depending on
    // how the provider is scoped.
    return newInstance(deleteAccInteractorProvider.get());
  }

  public static DeleteAccSheetViewModel_Factory create(
      Provider<DeleteAccInteractor> deleteAccInteractorProvider) {
    return new DeleteAccSheetViewModel_Factory(deleteAccInteractorProvider);
  }

  public static DeleteAccSheetViewModel newInstance(DeleteAccInteractor deleteAccInteractor) {
    return new DeleteAccSheetViewModel(deleteAccInteractor);
  }
}
