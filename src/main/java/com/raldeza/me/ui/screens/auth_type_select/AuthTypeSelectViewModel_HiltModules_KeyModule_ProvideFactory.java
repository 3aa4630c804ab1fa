/*
 * Supplies the KeyModule class-name string to Dagger through a single shared factory instance.
 */
package com.raldeza.me.ui.screens.auth_type_select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The wrapped value is a constant literal, so the null check in checkNotNullFromProvides never
    // fails here.
    return Preconditions.checkNotNullFromProvides(AuthTypeSelectViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the singleton until create first runs, and JVM class
   * initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    private static final AuthTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
