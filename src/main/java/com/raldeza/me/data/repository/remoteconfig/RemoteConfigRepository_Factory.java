/*
 * Supplies RemoteConfigRepository objects, which need no dependencies, so one shared factory with
 * no fields serves every caller.
 */
package com.raldeza.me.data.repository.remoteconfig;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  @Override
  public RemoteConfigRepository get() {
    return newInstance();
  }

  public static RemoteConfigRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigRepository newInstance() {
    return new RemoteConfigRepository();
  }

  // The JVM runs this class's initializer once, on the first call to create(), even when threads
  // race to it.
  private static final class InstanceHolder {
    private static final RemoteConfigRepository_Factory INSTANCE = new RemoteConfigRepository_Factory();
  }
}
