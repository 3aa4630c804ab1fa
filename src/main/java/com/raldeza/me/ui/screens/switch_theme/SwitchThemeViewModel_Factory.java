/*
 * Dagger factory that builds a new SwitchThemeViewModel on every get(), asking the injected
 * provider for a Context at that moment rather than when the factory is built. create() wraps a
 * provider, and newInstance() builds directly from a Context the caller already holds.
 */
package com.raldeza.me.ui.screens.switch_theme;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchThemeViewModel_Factory implements Factory<SwitchThemeViewModel> {
  private final Provider<Context> contextProvider;

  public SwitchThemeViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SwitchThemeViewModel get() {
    // No caching here, so two get() calls give two distinct view models.
    return newInstance(contextProvider.get());
  }

  public static SwitchThemeViewModel_Factory create(Provider<Context> contextProvider) {
    return new SwitchThemeViewModel_Factory(contextProvider);
  }

  public static SwitchThemeViewModel newInstance(Context context) {
    return new SwitchThemeViewModel(context);
  }
}
