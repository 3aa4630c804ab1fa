/*
 * Supplies FeatureParamsRepository objects through Dagger's Factory interface, handing each one
 * the kotlinx.serialization Json instance taken from the stored Provider.
 */
package com.raldeza.me.data.repository.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureParamsRepository_Factory implements Factory<FeatureParamsRepository> {
  private final Provider<Json> jsonProvider;

  public FeatureParamsRepository_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  // Returns a new repository on each call, built with whatever Json the Provider returns at that
  // moment.
  @Override
  public FeatureParamsRepository get() {
    return newInstance(jsonProvider.get());
  }

  public static FeatureParamsRepository_Factory create(Provider<Json> jsonProvider) {
    return new FeatureParamsRepository_Factory(jsonProvider);
  }

  public static FeatureParamsRepository newInstance(Json json) {
    return new FeatureParamsRepository(json);
  }
}
