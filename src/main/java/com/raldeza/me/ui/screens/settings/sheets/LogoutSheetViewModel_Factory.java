/*
 * Creates LogoutSheetViewModel instances from four held providers: persistent storage, in-memory
 * storage, DataStore preferences and the user repository. get asks each provider for a value and
 * hands all four to newInstance, which calls the constructor with them in the same order. create
 * wraps the providers in a new factory, and newInstance lets a caller build the view model from
 * objects it already holds.
 */
package com.raldeza.me.ui.screens.settings.sheets;

import com.raldeza.me.data.repository.user.UserRepository;
import com.raldeza.me.domain.storage.DataStorePrefs;
import com.raldeza.me.domain.storage.InMemoryStorage;
import com.raldeza.me.domain.storage.PersistentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutSheetViewModel_Factory implements Factory<LogoutSheetViewModel> {
  /**
   * The factory keeps providers rather than values, so dependencies are resolved at each get call
   * and not when the factory is constructed.
   */
  private final Provider<PersistentStorage> persistentStorageProvider;

  private final Provider<InMemoryStorage> inMemoryStorageProvider;

  private final Provider<DataStorePrefs> dataStorePrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LogoutSheetViewModel_Factory(Provider<PersistentStorage> persistentStorageProvider,
      Provider<InMemoryStorage> inMemoryStorageProvider,
      Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.persistentStorageProvider = persistentStorageProvider;
    this.inMemoryStorageProvider = inMemoryStorageProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LogoutSheetViewModel get() {
    // Each call asks all four providers again. The arguments go in the constructor's parameter
    // order: persistent storage, in-memory storage, preferences, then repository.
    return newInstance(persistentStorageProvider.get(), inMemoryStorageProvider.get(), dataStorePrefsProvider.get(), userRepositoryProvider.get());
  }

  public static LogoutSheetViewModel_Factory create(
      Provider<PersistentStorage> persistentStorageProvider,
      Provider<InMemoryStorage> inMemoryStorageProvider,
      Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LogoutSheetViewModel_Factory(persistentStorageProvider, inMemoryStorageProvider, dataStorePrefsProvider, userRepositoryProvider);
  }

  public static LogoutSheetViewModel newInstance(PersistentStorage persistentStorage,
      InMemoryStorage inMemoryStorage, DataStorePrefs dataStorePrefs,
      UserRepository userRepository) {
    return new LogoutSheetViewModel(persistentStorage, inMemoryStorage, dataStorePrefs, userRepository);
  }
}
