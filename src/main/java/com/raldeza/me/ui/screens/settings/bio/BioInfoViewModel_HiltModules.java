/*
 * Registers BioInfoViewModel for view model lookup by class name. BindsModule puts the instance
 * into a String-keyed ViewModel map, and KeyModule adds the same name to a set of keys.
 */
package com.raldeza.me.ui.screens.settings.bio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BioInfoViewModel_HiltModules {
  private BioInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.bio.BioInfoViewModel")
    public abstract ViewModel binds(BioInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.bio.BioInfoViewModel";
    }
  }
}
