/*
 * Builds ServerErrorConverter instances for Dagger by taking a Json instance from the held
 * provider and passing it to the converter's constructor.
 */
package com.raldeza.me.core.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class ServerErrorConverter_Factory implements Factory<ServerErrorConverter> {
  private final Provider<Json> jsonProvider;

  public ServerErrorConverter_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ServerErrorConverter get() {
    // The Json is fetched on each get call, so every converter gets whatever the provider hands
    // out at that moment.
    return newInstance(jsonProvider.get());
  }

  public static ServerErrorConverter_Factory create(Provider<Json> jsonProvider) {
    return new ServerErrorConverter_Factory(jsonProvider);
  }

  public static ServerErrorConverter newInstance(Json json) {
    return new ServerErrorConverter(json);
  }
}
