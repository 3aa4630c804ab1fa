/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory of String, so every caller of create()
 * gets the same single instance.
 */
package com.raldeza.me.ui.screens.select_auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails at
    // this point.
    return Preconditions.checkNotNullFromProvides(SelectAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder lazily, which defers building INSTANCE until create() first
   * reads it.
   */
  private static final class InstanceHolder {
    private static final SelectAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
