/*
 * Builds DebugScreenViewModel objects for Dagger from six providers: a Context, the debug-menu and
 * network-stand repositories, a logout interactor, DataStore preferences and an announcement
 * repository. The constructor and create only store the providers. Each call to get resolves all
 * six and passes them to newInstance, which holds the only constructor call.
 */
package com.raldeza.me.ui.screens.debug;

import android.content.Context;

import com.raldeza.me.data.interactor.auth.LogoutInteractor;
import com.raldeza.me.data.repository.announcements.AnnouncementRepository;
import com.raldeza.me.data.repository.debug.DebugMenuRepository;
import com.raldeza.me.data.repository.network.NetworkStandRepository;
import com.raldeza.me.domain.storage.DataStorePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugScreenViewModel_Factory implements Factory<DebugScreenViewModel> {
  /**
   * The Context is resolved like every other dependency; which Context it is, and how long it
   * lives, is decided by the binding that supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DebugMenuRepository> debugMenuRepositoryProvider;

  private final Provider<NetworkStandRepository> networkStandRepositoryProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<DataStorePrefs> dataStorePrefsProvider;

  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  public DebugScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<NetworkStandRepository> networkStandRepositoryProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.debugMenuRepositoryProvider = debugMenuRepositoryProvider;
    this.networkStandRepositoryProvider = networkStandRepositoryProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.dataStorePrefsProvider = dataStorePrefsProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
  }

  @Override
  public DebugScreenViewModel get() {
    // All six providers are resolved again on every call, in constructor order; an exception from
    // any of them stops the build and leaves get unchanged.
    return newInstance(contextProvider.get(), debugMenuRepositoryProvider.get(), networkStandRepositoryProvider.get(), logoutInteractorProvider.get(), dataStorePrefsProvider.get(), announcementRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor without caching, so each call returns a new factory that
   * wraps the given providers.
   */
  public static DebugScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DebugMenuRepository> debugMenuRepositoryProvider,
      Provider<NetworkStandRepository> networkStandRepositoryProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DataStorePrefs> dataStorePrefsProvider,
      Provider<AnnouncementRepository> announcementRepositoryProvider) {
    return new DebugScreenViewModel_Factory(contextProvider, debugMenuRepositoryProvider, networkStandRepositoryProvider, logoutInteractorProvider, dataStorePrefsProvider, announcementRepositoryProvider);
  }

  /**
   * Lets callers that already hold the Context and other dependencies, such as tests, build the
   * view model directly; the argument order follows the DebugScreenViewModel constructor.
   */
  public static DebugScreenViewModel newInstance(Context context,
      DebugMenuRepository debugMenuRepository, NetworkStandRepository networkStandRepository,
      LogoutInteractor logoutInteractor, DataStorePrefs dataStorePrefs,
      AnnouncementRepository announcementRepository) {
    return new DebugScreenViewModel(context, debugMenuRepository, networkStandRepository, logoutInteractor, dataStorePrefs, announcementRepository);
  }
}
