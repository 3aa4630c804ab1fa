/*
 * Registers SurveyViewModel with Hilt: BindsModule puts it into a map of ViewModel keyed by its
 * fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.raldeza.me.ui.screens.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.survey.SurveyViewModel")
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.survey.SurveyViewModel";
    }
  }
}
