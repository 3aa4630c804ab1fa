/*
 * Gives Dagger the ContactInfoViewModel key string through one shared factory object; get and
 * provide both return KeyModule's string after a null check, so a null fails here instead of going
 * into the set.
 */
package com.raldeza.me.ui.screens.contact_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading the holder only when create first runs gives lazy, thread-safe creation of the single
   * instance.
   */
  private static final class InstanceHolder {
    private static final ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
