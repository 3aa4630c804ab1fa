/*
 * Registers ProfileEditViewModel with Hilt through two Dagger modules. BindsModule maps its fully
 * qualified class name to the view model in a ViewModel map, and KeyModule adds that name to a
 * string set.
 */
package com.raldeza.me.ui.screens.personal_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileEditViewModel_HiltModules {
  private ProfileEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.personal_info.ProfileEditViewModel")
    public abstract ViewModel binds(ProfileEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds exactly.
      return "com.raldeza.me.ui.screens.personal_info.ProfileEditViewModel";
    }
  }
}
