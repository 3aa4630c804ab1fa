/*
 * Builds a new InMemoryStorage on every get call and needs no dependencies.
 */
package com.raldeza.me.domain.storage;

import dagger.internal.Factory;

public final class InMemoryStorage_Factory implements Factory<InMemoryStorage> {
  @Override
  public InMemoryStorage get() {
    return newInstance();
  }

  public static InMemoryStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryStorage newInstance() {
    return new InMemoryStorage();
  }

  /**
   * Class initialization creates the single shared factory lazily and thread-safely, on the first
   * call to create.
   */
  private static final class InstanceHolder {
    private static final InMemoryStorage_Factory INSTANCE = new InMemoryStorage_Factory();
  }
}
