/*
 * Registers ChangeCoverViewModel for view model lookup by class name. BindsModule contributes the
 * instance to a String-keyed ViewModel map. KeyModule contributes the same fully qualified name to
 * a set of keys.
 */
package com.raldeza.me.ui.screens.settings.change_cover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeCoverViewModel_HiltModules {
  private ChangeCoverViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverViewModel")
    public abstract ViewModel binds(ChangeCoverViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverViewModel";
    }
  }
}
