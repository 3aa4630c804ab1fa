/*
 * Registers SocialInfoViewModel with the Dagger graph in two ways. BindsModule maps its fully
 * qualified class name to the view model as a ViewModel. KeyModule contributes that identical name
 * string to a set, so a name from the set finds the map entry.
 */
package com.raldeza.me.ui.screens.settings.socialinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SocialInfoViewModel_HiltModules {
  private SocialInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoViewModel")
    public abstract ViewModel binds(SocialInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoViewModel";
    }
  }
}
