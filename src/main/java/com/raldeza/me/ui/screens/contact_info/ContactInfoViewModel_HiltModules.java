/*
 * Registers ContactInfoViewModel with Hilt's view-model multibindings: BindsModule maps the
 * class's fully qualified name to the instance as a ViewModel, and KeyModule adds the same name to
 * a string set, so the two literals have to stay equal.
 */
package com.raldeza.me.ui.screens.contact_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactInfoViewModel_HiltModules {
  private ContactInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.raldeza.me.ui.screens.contact_info.ContactInfoViewModel")
    public abstract ViewModel binds(ContactInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.raldeza.me.ui.screens.contact_info.ContactInfoViewModel";
    }
  }
}
