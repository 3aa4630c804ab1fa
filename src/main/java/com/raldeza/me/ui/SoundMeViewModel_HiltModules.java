/*
 * Registers SoundMeViewModel with the Hilt view model lookup. BindsModule binds it into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * keys.
 */
package com.raldeza.me.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SoundMeViewModel_HiltModules {
  private SoundMeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.SoundMeViewModel")
    public abstract ViewModel binds(SoundMeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must match the StringKey on binds exactly, or the key set and the map entry
      // will not line up.
      return "com.raldeza.me.ui.SoundMeViewModel";
    }
  }
}
