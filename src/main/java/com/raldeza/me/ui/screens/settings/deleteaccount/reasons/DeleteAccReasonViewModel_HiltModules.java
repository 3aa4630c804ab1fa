/*
 * Registers DeleteAccReasonViewModel with the Dagger graph in two ways. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings, and the two literals are identical, so a name taken from the set finds
 * the map entry.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.reasons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccReasonViewModel_HiltModules {
  private DeleteAccReasonViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccReasonViewModel")
    public abstract ViewModel binds(DeleteAccReasonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccReasonViewModel";
    }
  }
}
