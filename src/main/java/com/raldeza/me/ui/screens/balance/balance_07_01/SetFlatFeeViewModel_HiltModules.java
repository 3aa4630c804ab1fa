/*
 * Registers SetFlatFeeViewModel with Hilt: BindsModule maps its fully qualified class name to the
 * view model in a ViewModel map, and KeyModule adds that same name to a string set.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetFlatFeeViewModel_HiltModules {
  private SetFlatFeeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the KeyModule string, so a package or class rename needs both changed.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.balance.balance_07_01.SetFlatFeeViewModel")
    public abstract ViewModel binds(SetFlatFeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.balance.balance_07_01.SetFlatFeeViewModel";
    }
  }
}
