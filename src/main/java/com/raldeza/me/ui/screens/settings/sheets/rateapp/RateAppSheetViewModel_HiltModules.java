/*
 * Registers RateAppSheetViewModel with the Dagger graph in two ways. BindsModule places the view
 * model into a ViewModel map under its fully qualified class name. KeyModule adds that same name
 * string to a set, and the literals match exactly, so a name from the set finds the map entry.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RateAppSheetViewModel_HiltModules {
  private RateAppSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel")
    public abstract ViewModel binds(RateAppSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel";
    }
  }
}
