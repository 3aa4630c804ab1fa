/*
 * Dagger factory whose get() and static provide() both return the string from
 * SurveyViewModel_HiltModules.KeyModule.provide() after a non-null check. create() hands back one
 * instance held in a nested holder class, which the JVM builds the first time create() runs.
 */
package com.raldeza.me.ui.screens.survey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Contributes the SurveyViewModel key string. One shared instance is enough because provide() reads no
 * state.
 */
public final class SurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so no caller of get() or
    // provide() ever receives a null key.
    return Preconditions.checkNotNullFromProvides(SurveyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder's static field is set when InstanceHolder is first loaded, which only happens
     * inside create().
     */
    private static final SurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
