/*
 * Supplies the social-info view model's key string as a Factory. get and the static provide both
 * call KeyModule.provide and check the result with checkNotNullFromProvides, which fails on null.
 */
package com.raldeza.me.ui.screens.settings.socialinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the single instance held in InstanceHolder, which is built when that holder is
   * first initialized.
   */
  public static SocialInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SocialInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SocialInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SocialInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
