/*
 * Registers WelcomeScreenViewModel with Hilt. BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds the same name to a set of keys.
 */
package com.raldeza.me.ui.screens.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeScreenViewModel_HiltModules {
  private WelcomeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.auth.WelcomeScreenViewModel")
    public abstract ViewModel binds(WelcomeScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal and the StringKey on binds must stay identical, so that the key set entry and
      // the map entry match.
      return "com.raldeza.me.ui.screens.auth.WelcomeScreenViewModel";
    }
  }
}
