/*
 * Registers PersonalInfoViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model's fully qualified class name to it in a ViewModel map, and KeyModule adds the same name to
 * a set of strings.
 */
package com.raldeza.me.ui.screens.onboarding.onboard02_personal_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PersonalInfoViewModel_HiltModules {
  private PersonalInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoViewModel")
    public abstract ViewModel binds(PersonalInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds character for character, since both name the same view
      // model.
      return "com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoViewModel";
    }
  }
}
