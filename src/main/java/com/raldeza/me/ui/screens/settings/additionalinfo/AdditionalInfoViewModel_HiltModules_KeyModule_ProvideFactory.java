/*
 * Supplies the AdditionalInfoViewModel key string as a Dagger factory that takes no inputs. create
 * returns the one instance held in InstanceHolder, which is built when that nested class is first
 * loaded. provide reads KeyModule.provide and passes the value through checkNotNullFromProvides,
 * which rejects a null.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdditionalInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdditionalInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdditionalInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AdditionalInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdditionalInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
