/*
 * Dagger factory whose get() and static provide() both return the string from
 * SwitchThemeViewModel_HiltModules.KeyModule.provide() after a non-null check. create() hands back
 * one instance held in a nested holder class, which the JVM builds on first use.
 */
package com.raldeza.me.ui.screens.switch_theme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Contributes the SwitchThemeViewModel key string. One shared instance is enough because provide() reads no
 * state.
 */
public final class SwitchThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SwitchThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if KeyModule.provide() gives null, so the contributed key
    // is never null.
    return Preconditions.checkNotNullFromProvides(SwitchThemeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create() first reads it, so the single instance exists only once something
     * asks for it.
     */
    private static final SwitchThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
