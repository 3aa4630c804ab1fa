/*
 * Exposes the ReferralsViewModel key string to Dagger through one lazily created shared factory,
 * whose get forwards to provide.
 */
package com.raldeza.me.ui.screens.referrals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReferralsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail, since KeyModule.provide always returns the same string literal.
    return Preconditions.checkNotNullFromProvides(ReferralsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReferralsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
