/*
 * Registers AdditionalInfoViewModel for view model lookup by name. BindsModule contributes the
 * instance to a String-keyed ViewModel map, and KeyModule contributes the matching class name to a
 * set of keys.
 */
package com.raldeza.me.ui.screens.settings.additionalinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdditionalInfoViewModel_HiltModules {
  private AdditionalInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoViewModel")
    public abstract ViewModel binds(AdditionalInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoViewModel";
    }
  }
}
