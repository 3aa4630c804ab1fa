/*
 * Registers ReferralsViewModel with Hilt: BindsModule maps its fully qualified class name to the
 * instance in a ViewModel map, and KeyModule puts the same name into a string set.
 */
package com.raldeza.me.ui.screens.referrals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReferralsViewModel_HiltModules {
  private ReferralsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule.provide exactly, so change both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.referrals.ReferralsViewModel")
    public abstract ViewModel binds(ReferralsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.referrals.ReferralsViewModel";
    }
  }
}
