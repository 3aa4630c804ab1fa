/*
 * Provides the SoundMeViewModel key string from KeyModule through one shared, stateless factory.
 * The value is checked for null before it is handed out.
 */
package com.raldeza.me.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SoundMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SoundMeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final SoundMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SoundMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
