/*
 * Gives Dagger the DebugScreenViewModel key string through one shared factory object; get and
 * provide both return KeyModule's string after a null check, so a null fails here rather than
 * entering the set.
 */
package com.raldeza.me.ui.screens.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DebugScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create first runs, and JVM class
   * loading keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
