/*
 * Registers StatisticScreenViewModel with Hilt. BindsModule places it in a ViewModel map under its
 * fully qualified name, and KeyModule adds the same name to a string set.
 */
package com.raldeza.me.ui.screens.statistic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatisticScreenViewModel_HiltModules {
  private StatisticScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string returned by KeyModule.provide() must stay identical, or the map
     * and the key set would name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.statistic.StatisticScreenViewModel")
    public abstract ViewModel binds(StatisticScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.statistic.StatisticScreenViewModel";
    }
  }
}
