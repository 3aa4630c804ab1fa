/*
 * Factory for the CampaignsViewModel key string. get() forwards to provide(), which returns
 * KeyModule's value after a non-null check, and create() returns one shared instance.
 */
package com.raldeza.me.ui.screens.main.campaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CampaignsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CampaignsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the value is null, so a null key cannot be handed out by
    // this factory.
    return Preconditions.checkNotNullFromProvides(CampaignsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CampaignsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
