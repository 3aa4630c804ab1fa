/*
 * Makes SurveyRepository objects through Dagger's Factory interface, each built around the
 * NetworkApi that the stored Provider returns.
 */
package com.raldeza.me.data.repository.survey;

import com.raldeza.me.core.network.api.NetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  public SurveyRepository_Factory(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  // Reads the Provider on every call and returns a new repository each time, while create() only
  // wraps the Provider and never reads it.
  @Override
  public SurveyRepository get() {
    return newInstance(networkApiProvider.get());
  }

  public static SurveyRepository_Factory create(Provider<NetworkApi> networkApiProvider) {
    return new SurveyRepository_Factory(networkApiProvider);
  }

  public static SurveyRepository newInstance(NetworkApi networkApi) {
    return new SurveyRepository(networkApi);
  }
}
