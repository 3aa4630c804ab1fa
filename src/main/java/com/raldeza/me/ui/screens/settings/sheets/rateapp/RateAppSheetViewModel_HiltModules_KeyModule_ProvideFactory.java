/*
 * Supplies the rate-app view model's key string as a Factory. get and the static provide both call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which fails on null.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateAppSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Hands out one shared instance, created when InstanceHolder is first initialized.
   */
  public static RateAppSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RateAppSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RateAppSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateAppSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
