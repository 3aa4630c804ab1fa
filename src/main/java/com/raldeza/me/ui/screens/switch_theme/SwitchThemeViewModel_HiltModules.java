/*
 * Two Dagger modules register SwitchThemeViewModel with Hilt. BindsModule puts the injected
 * instance into a map of ViewModel keyed by its class name. KeyModule adds that same name to a set
 * of strings.
 */
package com.raldeza.me.ui.screens.switch_theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwitchThemeViewModel_HiltModules {
  /**
   * The private constructors keep the outer holder and both modules from being instantiated.
   */
  private SwitchThemeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.switch_theme.SwitchThemeViewModel")
    public abstract ViewModel binds(SwitchThemeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey on binds(), since both name the same view model
      // entry.
      return "com.raldeza.me.ui.screens.switch_theme.SwitchThemeViewModel";
    }
  }
}
