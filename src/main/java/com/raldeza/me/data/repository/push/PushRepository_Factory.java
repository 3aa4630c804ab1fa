/*
 * Creates PushRepository objects through Dagger's Factory interface from Providers of an Android
 * Context, the network API and the persistent storage. The Providers are stored unchanged and are
 * read only when get() runs.
 */
package com.raldeza.me.data.repository.push;

import android.content.Context;

import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushRepository_Factory implements Factory<PushRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<PersistentStorage> persistentStorageProvider;

  public PushRepository_Factory(Provider<Context> contextProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.persistentStorageProvider = persistentStorageProvider;
  }

  // Builds a new PushRepository on every call from one value per Provider, taken in the order
  // Context, network API, storage. Whether the Context or API object is shared between calls rests
  // with those Providers.
  @Override
  public PushRepository get() {
    return newInstance(contextProvider.get(), networkApiProvider.get(), persistentStorageProvider.get());
  }

  // Wraps the three Providers without reading any of them.
  public static PushRepository_Factory create(Provider<Context> contextProvider,
      Provider<NetworkApi> networkApiProvider,
      Provider<PersistentStorage> persistentStorageProvider) {
    return new PushRepository_Factory(contextProvider, networkApiProvider, persistentStorageProvider);
  }

  public static PushRepository newInstance(Context context, NetworkApi networkApi,
      PersistentStorage persistentStorage) {
    return new PushRepository(context, networkApi, persistentStorage);
  }
}
