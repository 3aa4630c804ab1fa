/*
 * Registers CampaignDetailsViewModel under its fully qualified class name in two places.
 * BindsModule adds the view model to a String-keyed ViewModel map, and KeyModule adds the name
 * alone to a String set. Both modules have private constructors, so they cannot be instantiated
 * from outside.
 */
package com.raldeza.me.ui.screens.main.campaign_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CampaignDetailsViewModel_HiltModules {
  private CampaignDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsViewModel")
    public abstract ViewModel binds(CampaignDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character so that set and map entries line
      // up.
      return "com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsViewModel";
    }
  }
}
