/*
 * Registers CampaignsViewModel for Dagger multibindings. BindsModule enters it into a String-keyed
 * ViewModel map under its fully qualified class name, and KeyModule puts the same name into a
 * String set.
 */
package com.raldeza.me.ui.screens.main.campaign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CampaignsViewModel_HiltModules {
  private CampaignsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.main.campaign.CampaignsViewModel")
    public abstract ViewModel binds(CampaignsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the map key above. The set entry and the map entry are linked only by this
      // string.
      return "com.raldeza.me.ui.screens.main.campaign.CampaignsViewModel";
    }
  }
}
