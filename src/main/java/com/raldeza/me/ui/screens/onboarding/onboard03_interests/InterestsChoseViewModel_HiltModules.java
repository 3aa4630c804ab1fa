/*
 * Registers InterestsChoseViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into a ViewModel map keyed by its fully qualified class name, and KeyModule
 * contributes that same name to a string set.
 */
package com.raldeza.me.ui.screens.onboarding.onboard03_interests;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InterestsChoseViewModel_HiltModules {
  private InterestsChoseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseViewModel")
    public abstract ViewModel binds(InterestsChoseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds exactly, because the set entry and the map key refer to
      // one view model.
      return "com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseViewModel";
    }
  }
}
