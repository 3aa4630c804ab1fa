/*
 * Registers BalanceViewModel with Hilt's view-model multibindings: BindsModule puts the instance
 * into a ViewModel map under the class's fully qualified name, and KeyModule adds that same name
 * to a set of strings, so both literals must be changed together if the class moves.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BalanceViewModel_HiltModules {
  private BalanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.balance.balance_07_01.BalanceViewModel")
    public abstract ViewModel binds(BalanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.balance.balance_07_01.BalanceViewModel";
    }
  }
}
