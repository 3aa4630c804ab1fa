/*
 * Provides the SetFlatFeeViewModel class-name key to Dagger. create always returns one shared
 * instance, and get simply forwards to provide.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetFlatFeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetFlatFeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetFlatFeeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create call, when the JVM initializes the holder class.
     */
    private static final SetFlatFeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetFlatFeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
