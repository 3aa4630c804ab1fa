package com.raldeza.me.ui.screens.settings.bio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps the BioInfoViewModel key string in a Dagger factory that needs no inputs. create always
 * returns the single InstanceHolder instance. provide passes KeyModule.provide's result through
 * checkNotNullFromProvides, which rejects a null.
 */
public final class BioInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BioInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BioInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BioInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BioInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
