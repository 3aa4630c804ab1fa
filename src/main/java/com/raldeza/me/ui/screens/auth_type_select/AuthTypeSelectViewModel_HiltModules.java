/*
 * Registers AuthTypeSelectViewModel with Hilt: BindsModule maps its fully qualified class name to
 * the view model, and KeyModule adds the same name to a string set.
 */
package com.raldeza.me.ui.screens.auth_type_select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthTypeSelectViewModel_HiltModules {
  private AuthTypeSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule.provide must stay identical, so moving or renaming the
     * class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.auth_type_select.AuthTypeSelectViewModel")
    public abstract ViewModel binds(AuthTypeSelectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.auth_type_select.AuthTypeSelectViewModel";
    }
  }
}
