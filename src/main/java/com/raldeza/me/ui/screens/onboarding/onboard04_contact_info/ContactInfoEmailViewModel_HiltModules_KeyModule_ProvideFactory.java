/*
 * Exposes the ContactInfoEmailViewModel key string as a Factory. Both get() and the static
 * provide() return KeyModule.provide() after a not-null check, and create() always returns the
 * same instance.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactInfoEmailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder means INSTANCE is built only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ContactInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
