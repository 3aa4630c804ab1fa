/*
 * Registers GoodbyeViewModel for view model lookup by class name. BindsModule puts the instance
 * into a String-keyed ViewModel map. KeyModule adds the same fully qualified name to a set of
 * keys, so the two contributions refer to one class.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoodbyeViewModel_HiltModules {
  private GoodbyeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeViewModel")
    public abstract ViewModel binds(GoodbyeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeViewModel";
    }
  }
}
