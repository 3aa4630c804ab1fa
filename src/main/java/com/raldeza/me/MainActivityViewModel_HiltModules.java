/*
 * Registers MainActivityViewModel with Hilt's view model lookup. KeyModule adds the class name to
 * a string set, and BindsModule puts the view model into a map under that same string, so the two
 * literals must stay identical for the lookup to find it.
 */
package com.raldeza.me;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.MainActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }
}
