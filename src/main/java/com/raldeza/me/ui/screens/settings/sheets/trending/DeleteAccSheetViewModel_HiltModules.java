/*
 * Registers DeleteAccSheetViewModel with Hilt. The view model goes into the ViewModel map and its
 * fully qualified name goes into the string key set, both under one identical literal.
 */
package com.raldeza.me.ui.screens.settings.sheets.trending;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccSheetViewModel_HiltModules {
  private DeleteAccSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.sheets.trending.DeleteAccSheetViewModel")
    public abstract ViewModel binds(DeleteAccSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.sheets.trending.DeleteAccSheetViewModel";
    }
  }
}
