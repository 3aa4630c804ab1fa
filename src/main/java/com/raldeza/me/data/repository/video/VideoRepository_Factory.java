/*
 * Builds VideoRepository instances for the dependency graph. It takes a NetworkApi from its
 * provider on each get call and passes it to the constructor. Nothing is cached here, so every get
 * call returns a new repository.
 */
package com.raldeza.me.data.repository.video;

import com.raldeza.me.core.network.api.NetworkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoRepository_Factory implements Factory<VideoRepository> {
  private final Provider<NetworkApi> networkApiProvider;

  public VideoRepository_Factory(Provider<NetworkApi> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public VideoRepository get() {
    return newInstance(networkApiProvider.get());
  }

  public static VideoRepository_Factory create(Provider<NetworkApi> networkApiProvider) {
    return new VideoRepository_Factory(networkApiProvider);
  }

  public static VideoRepository newInstance(NetworkApi networkApi) {
    return new VideoRepository(networkApi);
  }
}
