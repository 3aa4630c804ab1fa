/*
 * Adds MainViewModel to Dagger multibindings. BindsModule maps its class-name string to the view
 * model in a String-keyed ViewModel map, and KeyModule contributes that same string to a String
 * set.
 */
package com.raldeza.me.ui.screens.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep equal to the StringKey above. If the two differ, the set names a key that the map
      // lacks.
      return "com.raldeza.me.ui.screens.main.MainViewModel";
    }
  }
}
