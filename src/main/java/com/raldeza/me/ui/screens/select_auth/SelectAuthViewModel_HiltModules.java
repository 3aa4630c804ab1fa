/*
 * Registers SelectAuthViewModel with Hilt. BindsModule adds it to a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.raldeza.me.ui.screens.select_auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectAuthViewModel_HiltModules {
  private SelectAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the KeyModule string are the same literal, so each name in the set has a
     * matching map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.select_auth.SelectAuthViewModel")
    public abstract ViewModel binds(SelectAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.select_auth.SelectAuthViewModel";
    }
  }
}
