/*
 * Registers HelpViewModel with Dagger under its fully qualified class name in two places.
 * BindsModule puts the view model into a String-keyed ViewModel map, and KeyModule adds the bare
 * name to a String set.
 */
package com.raldeza.me.ui.screens.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.help.HelpViewModel")
    public abstract ViewModel binds(HelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds, so that the set names a key the map
      // actually holds.
      return "com.raldeza.me.ui.screens.help.HelpViewModel";
    }
  }
}
