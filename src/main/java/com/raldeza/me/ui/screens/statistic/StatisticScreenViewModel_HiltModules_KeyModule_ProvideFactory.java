/*
 * Exposes StatisticScreenViewModel's KeyModule.provide() as a Dagger Factory of String. A single
 * shared instance is used because the factory carries no state.
 */
package com.raldeza.me.ui.screens.statistic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StatisticScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null from the module method causes an immediate exception here, so the key set never holds
    // null.
    return Preconditions.checkNotNullFromProvides(StatisticScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom relies on JVM class initialization, which creates INSTANCE once and only when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final StatisticScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatisticScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
