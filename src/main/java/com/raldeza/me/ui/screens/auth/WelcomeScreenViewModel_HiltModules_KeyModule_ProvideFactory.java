/*
 * Exposes the WelcomeScreenViewModel key string from KeyModule through a stateless factory that
 * every caller of create shares. The value it returns is checked for null.
 */
package com.raldeza.me.ui.screens.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide would raise a NullPointerException here instead of being added to the
    // key set.
    return Preconditions.checkNotNullFromProvides(WelcomeScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
