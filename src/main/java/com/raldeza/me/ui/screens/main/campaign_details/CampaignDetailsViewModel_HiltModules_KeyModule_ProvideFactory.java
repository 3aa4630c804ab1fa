/*
 * Exposes the CampaignDetailsViewModel key as a Factory<String>. create() returns one shared
 * instance, and both get() and the static provide() return KeyModule's string after a non-null
 * check.
 */
package com.raldeza.me.ui.screens.main.campaign_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CampaignDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first loads InstanceHolder. JVM class initialization makes this happen
     * only once.
     */
    private static final CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
