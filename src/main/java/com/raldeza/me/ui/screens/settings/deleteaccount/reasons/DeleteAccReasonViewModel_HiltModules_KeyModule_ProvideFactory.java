/*
 * Supplies the delete-account reason view model's key string as a Factory. get and the static
 * provide both call KeyModule.provide and pass the result through checkNotNullFromProvides, which
 * fails on null.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the one instance held by InstanceHolder, which is built when that holder
   * class is first initialized.
   */
  public static DeleteAccReasonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteAccReasonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeleteAccReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccReasonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
