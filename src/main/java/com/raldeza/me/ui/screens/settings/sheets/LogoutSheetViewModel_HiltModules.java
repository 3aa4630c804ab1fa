/*
 * Registers LogoutSheetViewModel with the Dagger graph in two ways. BindsModule maps its fully
 * qualified class name to the view model as a ViewModel. KeyModule adds the identical name string
 * to a set, so a name taken from the set finds the map entry.
 */
package com.raldeza.me.ui.screens.settings.sheets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogoutSheetViewModel_HiltModules {
  private LogoutSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.sheets.LogoutSheetViewModel")
    public abstract ViewModel binds(LogoutSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.sheets.LogoutSheetViewModel";
    }
  }
}
