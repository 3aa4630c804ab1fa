/*
 * Registers DebugScreenViewModel with Hilt's view-model multibindings: BindsModule puts the
 * instance into a ViewModel map under the fully qualified class name, and KeyModule adds the same
 * name to a string set, so both literals must stay in step.
 */
package com.raldeza.me.ui.screens.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DebugScreenViewModel_HiltModules {
  private DebugScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.debug.DebugScreenViewModel")
    public abstract ViewModel binds(DebugScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.debug.DebugScreenViewModel";
    }
  }
}
