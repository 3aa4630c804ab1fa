/*
 * Builds a DeleteAccReasonViewModel from a held DeleteAccInteractor provider. get takes an
 * interactor from the provider and passes it to newInstance, which calls the view model's
 * constructor. create builds the factory, and newInstance lets a caller build the view model from
 * an interactor it already holds.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons;

import com.raldeza.me.data.interactor.auth.DeleteAccInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccReasonViewModel_Factory implements Factory<DeleteAccReasonViewModel> {
  private final Provider<DeleteAccInteractor> deleteAccInteractorProvider;

  public DeleteAccReasonViewModel_Factory(
      Provider<DeleteAccInteractor> deleteAccInteractorProvider) {
    this.deleteAccInteractorProvider = deleteAccInteractorProvider;
  }

  @Override
  public DeleteAccReasonViewModel get() {
    // The provider is asked on every call, so whether two view models share one interactor depends
    // on how that provider is scoped.
    return newInstance(deleteAccInteractorProvider.get());
  }

  public static DeleteAccReasonViewModel_Factory create(
      Provider<DeleteAccInteractor> deleteAccInteractorProvider) {
    return new DeleteAccReasonViewModel_Factory(deleteAccInteractorProvider);
  }

  public static DeleteAccReasonViewModel newInstance(DeleteAccInteractor deleteAccInteractor) {
    return new DeleteAccReasonViewModel(deleteAccInteractor);
  }
}
