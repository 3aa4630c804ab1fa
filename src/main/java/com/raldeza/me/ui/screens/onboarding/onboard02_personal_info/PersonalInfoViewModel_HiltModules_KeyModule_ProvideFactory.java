/*
 * Supplies the PersonalInfoViewModel key string as a Factory. get() and the static provide() both
 * return KeyModule.provide() after a not-null check, and create() always hands out one shared
 * instance.
 */
package com.raldeza.me.ui.screens.onboarding.onboard02_personal_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PersonalInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building that single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
