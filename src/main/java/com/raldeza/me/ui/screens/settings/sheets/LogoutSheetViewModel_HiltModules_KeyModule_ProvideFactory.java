/*
 * Supplies the logout sheet view model's key string as a Factory. get and the static provide both
 * delegate to KeyModule.provide and check the result with checkNotNullFromProvides, which fails on
 * null.
 */
package com.raldeza.me.ui.screens.settings.sheets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single shared instance, which is created when InstanceHolder is first initialized.
   */
  public static LogoutSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LogoutSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LogoutSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogoutSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
