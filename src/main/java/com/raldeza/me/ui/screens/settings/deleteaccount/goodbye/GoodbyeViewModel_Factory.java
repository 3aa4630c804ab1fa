/*
 * Creates GoodbyeViewModel for the Dagger graph. The view model has no dependencies, so create
 * returns one shared factory from InstanceHolder, while each get still builds a new view model.
 */
package com.raldeza.me.ui.screens.settings.deleteaccount.goodbye;

import dagger.internal.Factory;

public final class GoodbyeViewModel_Factory implements Factory<GoodbyeViewModel> {
  @Override
  public GoodbyeViewModel get() {
    return newInstance();
  }

  public static GoodbyeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoodbyeViewModel newInstance() {
    return new GoodbyeViewModel();
  }

  private static final class InstanceHolder {
    private static final GoodbyeViewModel_Factory INSTANCE = new GoodbyeViewModel_Factory();
  }
}
