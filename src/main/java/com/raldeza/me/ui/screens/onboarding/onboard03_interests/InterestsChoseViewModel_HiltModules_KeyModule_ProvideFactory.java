/*
 * Provides the InterestsChoseViewModel key string as a Factory. get() delegates to the static
 * provide(), which null-checks KeyModule.provide(), and create() returns one lazily built shared
 * instance.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterestsChoseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterestsChoseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InterestsChoseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes this holder only on first access, so INSTANCE is created when create() is
   * first called.
   */
  private static final class InstanceHolder {
    private static final InterestsChoseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterestsChoseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
