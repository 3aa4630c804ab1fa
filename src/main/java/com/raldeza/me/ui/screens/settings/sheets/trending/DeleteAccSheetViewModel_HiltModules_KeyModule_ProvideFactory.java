/*
 * Turns DeleteAccSheetViewModel's key-module method into a Factory of String. The factory has no
 * fields, so a single lazily created instance serves every caller.
 */
package com.raldeza.me.ui.screens.settings.sheets.trending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteAccSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws at resolution time if the module method ever returns null, instead of letting
    // null enter the key set.
    return Preconditions.checkNotNullFromProvides(DeleteAccSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java creates the singleton only when create() first loads this nested class.
   */
  private static final class InstanceHolder {
    private static final DeleteAccSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
