/*
 * Registers ContactInfoEmailViewModel with Hilt through two Dagger modules. BindsModule binds the
 * view model into a ViewModel map under its fully qualified class name, and KeyModule adds that
 * identical name to a string set.
 */
package com.raldeza.me.ui.screens.onboarding.onboard04_contact_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactInfoEmailViewModel_HiltModules {
  private ContactInfoEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailViewModel")
    public abstract ViewModel binds(ContactInfoEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the @StringKey on binds, since both entries identify the same
      // view model.
      return "com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailViewModel";
    }
  }
}
