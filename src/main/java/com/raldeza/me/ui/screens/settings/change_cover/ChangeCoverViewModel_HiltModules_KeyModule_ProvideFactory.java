/*
 * Supplies the ChangeCoverViewModel key string as a Dagger factory with no inputs. create hands
 * back the one instance built when InstanceHolder is first loaded. provide checks the result of
 * KeyModule.provide with checkNotNullFromProvides, which rejects a null.
 */
package com.raldeza.me.ui.screens.settings.change_cover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeCoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeCoverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangeCoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeCoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
