/*
 * Supplies the GoodbyeViewModel key string as a Dagger factory that takes no inputs. create always
 * returns the single instance held in InstanceHolder. provide passes KeyModule.provide's value
 * through checkNotNullFromProvides, which rejects a null.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodbyeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoodbyeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoodbyeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GoodbyeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoodbyeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
