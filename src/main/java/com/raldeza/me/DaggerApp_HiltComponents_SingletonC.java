package com.raldeza.me;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava3.RxDataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.raldeza.me.core.network.api.AuthApi;
import com.raldeza.me.core.network.api.NetworkApi;
import com.raldeza.me.core.network.di.NetworkModule_AuthApiFactory;
import com.raldeza.me.core.network.di.NetworkModule_AuthInterceptorFactory;
import com.raldeza.me.core.network.di.NetworkModule_ProvideJsonFactory;
import com.raldeza.me.core.network.di.NetworkModule_ProvideOkHttpClientFactory;
import com.raldeza.me.core.network.di.NetworkModule_SoundMeApiFactory;
import com.raldeza.me.core.push.PushService;
import com.raldeza.me.core.push.PushService_MembersInjector;
import com.raldeza.me.data.database.AppDatabase;
import com.raldeza.me.data.database.di.DatabaseModule_ProvideDatabaseFactory;
import com.raldeza.me.data.interactor.announcements.GetAnnouncementsForShow;
import com.raldeza.me.data.interactor.announcements.GetAnnouncementsPopups;
import com.raldeza.me.data.interactor.announcements.HideAnnouncementPopup;
import com.raldeza.me.data.interactor.auth.AuthInteractor;
import com.raldeza.me.data.interactor.auth.DeleteAccInteractor;
import com.raldeza.me.data.interactor.auth.LogoutInteractor;
import com.raldeza.me.data.interactor.survey.SurveyCheckInteractor;
import com.raldeza.me.data.interactor.survey.SurveyInteractor;
import com.raldeza.me.data.repository.announcements.AnnouncementRepository;
import com.raldeza.me.data.repository.announcements.TrendingSoundRepository;
import com.raldeza.me.data.repository.auth.AuthRepository;
import com.raldeza.me.data.repository.badge.BadgeRepository;
import com.raldeza.me.data.repository.campaigns.CampaignsRepository;
import com.raldeza.me.data.repository.contacts.ContactsRepository;
import com.raldeza.me.data.repository.cover.CoverRepository;
import com.raldeza.me.data.repository.dashboard.DashboardRepository;
import com.raldeza.me.data.repository.debug.DebugMenuRepository;
import com.raldeza.me.data.repository.geo.GeoRepository;
import com.raldeza.me.data.repository.help.HelpRepository;
import com.raldeza.me.data.repository.interest.InterestRepository;
import com.raldeza.me.data.repository.network.NetworkStandRepository;
import com.raldeza.me.data.repository.payment.PaymentRepository;
import com.raldeza.me.data.repository.push.PushRepository;
import com.raldeza.me.data.repository.referral.ReferralRepository;
import com.raldeza.me.data.repository.remoteconfig.FeatureParamsRepository;
import com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository;
import com.raldeza.me.data.repository.subscriptions.SubscriptionsRepository;
import com.raldeza.me.data.repository.survey.SurveyRepository;
import com.raldeza.me.data.repository.tt.TikTokRepository;
import com.raldeza.me.data.repository.user.UserRepository;
import com.raldeza.me.data.repository.video.VideoRepository;
import com.raldeza.me.domain.storage.DataStorePrefs;
import com.raldeza.me.domain.storage.InMemoryStorage;
import com.raldeza.me.domain.storage.PersistentStorage;
import com.raldeza.me.domain.storage.di.DataStoreModule_ProvidePreferencesDataStoreFactory;
import com.raldeza.me.domain.storage.di.DataStoreModule_ProvideRxDateStoreFactory;
import com.raldeza.me.domain.storage.di.DataStoreModule_ProvideSharedPrefsFactory;
import com.raldeza.me.ui.SoundMeViewModel;
import com.raldeza.me.ui.SoundMeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.auth.WelcomeScreenViewModel;
import com.raldeza.me.ui.screens.auth.WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.auth_type_select.AuthTypeSelectViewModel;
import com.raldeza.me.ui.screens.auth_type_select.AuthTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceViewModel;
import com.raldeza.me.ui.screens.balance.balance_07_01.BalanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.contact_info.ContactInfoViewModel;
import com.raldeza.me.ui.screens.contact_info.ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.debug.DebugScreenViewModel;
import com.raldeza.me.ui.screens.debug.DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.help.HelpViewModel;
import com.raldeza.me.ui.screens.help.HelpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.main.MainViewModel;
import com.raldeza.me.ui.screens.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.main.campaign.CampaignsViewModel;
import com.raldeza.me.ui.screens.main.campaign.CampaignsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsViewModel;
import com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoViewModel;
import com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseViewModel;
import com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailViewModel;
import com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.personal_info.ProfileEditViewModel;
import com.raldeza.me.ui.screens.personal_info.ProfileEditViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.referrals.ReferralsViewModel;
import com.raldeza.me.ui.screens.referrals.ReferralsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.SettingsViewModel;
import com.raldeza.me.ui.screens.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoViewModel;
import com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.bio.BioInfoViewModel;
import com.raldeza.me.ui.screens.settings.bio.BioInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverViewModel;
import com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeViewModel;
import com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccReasonViewModel;
import com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccReasonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.sheets.LogoutSheetViewModel;
import com.raldeza.me.ui.screens.settings.sheets.LogoutSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel;
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoViewModel;
import com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.splash.SplashViewModel;
import com.raldeza.me.ui.screens.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.survey.SurveyViewModel;
import com.raldeza.me.ui.screens.survey.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.raldeza.me.ui.screens.switch_theme.SwitchThemeViewModel;
import com.raldeza.me.ui.screens.switch_theme.SwitchThemeViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Entry point for the app-wide dependency graph. The constructor is private, so instances come
 * only from builder().
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before the singleton component is built.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with NullPointerException rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule was never set. That module is the
     * only source of the Context used by the DataStore, SharedPreferences, OkHttpClient, database
     * and API bindings.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Holds the app-wide bindings. Every field wrapped in DoubleCheck is a singleton only within one
   * instance of this class, so a second build() yields a second, independent copy of every
   * repository, storage object and database handle.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to the static nested providers and child builders, which cannot reach
     * an enclosing instance on their own.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    private Provider<RxDataStore<Preferences>> provideRxDateStoreProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<DataStorePrefs> dataStorePrefsProvider;

    private Provider<Interceptor> authInterceptorProvider;

    private Provider<SharedPreferences> provideSharedPrefsProvider;

    private Provider<PersistentStorage> persistentStorageProvider;

    private Provider<NetworkStandRepository> networkStandRepositoryProvider;

    private Provider<NetworkApi> soundMeApiProvider;

    private Provider<InMemoryStorage> inMemoryStorageProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<TikTokRepository> tikTokRepositoryProvider;

    private Provider<DashboardRepository> dashboardRepositoryProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<ContactsRepository> contactsRepositoryProvider;

    private Provider<BadgeRepository> badgeRepositoryProvider;

    private Provider<CoverRepository> coverRepositoryProvider;

    private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    private Provider<CampaignsRepository> campaignsRepositoryProvider;

    private Provider<VideoRepository> videoRepositoryProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<GetAnnouncementsForShow> getAnnouncementsForShowProvider;

    private Provider<GetAnnouncementsPopups> getAnnouncementsPopupsProvider;

    private Provider<HideAnnouncementPopup> hideAnnouncementPopupProvider;

    private Provider<SurveyCheckInteractor> surveyCheckInteractorProvider;

    private Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    private Provider<DebugMenuRepository> debugMenuRepositoryProvider;

    private Provider<HelpRepository> helpRepositoryProvider;

    private Provider<InterestRepository> interestRepositoryProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<GeoRepository> geoRepositoryProvider;

    private Provider<FeatureParamsRepository> featureParamsRepositoryProvider;

    private Provider<SurveyRepository> surveyRepositoryProvider;

    private Provider<SurveyInteractor> surveyInteractorProvider;

    private Provider<AuthInteractor> authInteractorProvider;

    private Provider<PushRepository> pushRepositoryProvider;

    private Provider<ReferralRepository> referralRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not scoped: every call builds a new AnnouncementRepository. The three announcement
     * interactors in cases 22 to 24 therefore each hold their own instance, while all of them
     * share the single NetworkApi, PersistentStorage and AppDatabase.
     */
    private AnnouncementRepository announcementRepository() {
      return new AnnouncementRepository(soundMeApiProvider.get(), persistentStorageProvider.get(), provideDatabaseProvider.get());
    }

    /**
     * Assigns every singleton provider field before any of them is used. SwitchingProvider reads
     * these fields only inside get(), so the order of assignment here does not matter. No get()
     * may run before this method returns, or it will read a field that is still null. Each
     * DoubleCheck wrapper builds its value on the first get() and then returns that same instance
     * on every later call, from any thread.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The id given to each SwitchingProvider must be the case that returns this field's type.
      // The cast in get() is unchecked, so a mismatched id still compiles and only fails with
      // ClassCastException where the value is used.
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 4));
      this.provideRxDateStoreProvider = DoubleCheck.provider(new SwitchingProvider<RxDataStore<Preferences>>(singletonCImpl, 5));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 6));
      this.dataStorePrefsProvider = DoubleCheck.provider(new SwitchingProvider<DataStorePrefs>(singletonCImpl, 3));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 2));
      this.provideSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 9));
      this.persistentStorageProvider = DoubleCheck.provider(new SwitchingProvider<PersistentStorage>(singletonCImpl, 8));
      this.networkStandRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NetworkStandRepository>(singletonCImpl, 7));
      this.soundMeApiProvider = DoubleCheck.provider(new SwitchingProvider<NetworkApi>(singletonCImpl, 1));
      this.inMemoryStorageProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryStorage>(singletonCImpl, 10));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 12));
      this.tikTokRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TikTokRepository>(singletonCImpl, 11));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 0));
      this.dashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DashboardRepository>(singletonCImpl, 13));
      this.contactsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContactsRepository>(singletonCImpl, 15));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 14));
      this.badgeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BadgeRepository>(singletonCImpl, 16));
      this.coverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CoverRepository>(singletonCImpl, 17));
      this.remoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigRepository>(singletonCImpl, 18));
      this.campaignsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CampaignsRepository>(singletonCImpl, 19));
      this.videoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepository>(singletonCImpl, 20));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 21));
      this.getAnnouncementsForShowProvider = DoubleCheck.provider(new SwitchingProvider<GetAnnouncementsForShow>(singletonCImpl, 22));
      this.getAnnouncementsPopupsProvider = DoubleCheck.provider(new SwitchingProvider<GetAnnouncementsPopups>(singletonCImpl, 23));
      this.hideAnnouncementPopupProvider = DoubleCheck.provider(new SwitchingProvider<HideAnnouncementPopup>(singletonCImpl, 24));
      this.surveyCheckInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SurveyCheckInteractor>(singletonCImpl, 25));
      this.subscriptionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsRepository>(singletonCImpl, 26));
      this.debugMenuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DebugMenuRepository>(singletonCImpl, 27));
      this.helpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HelpRepository>(singletonCImpl, 28));
      this.interestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InterestRepository>(singletonCImpl, 29));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 31));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 30));
      this.geoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeoRepository>(singletonCImpl, 32));
      this.featureParamsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeatureParamsRepository>(singletonCImpl, 33));
      this.surveyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SurveyRepository>(singletonCImpl, 34));
      this.surveyInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SurveyInteractor>(singletonCImpl, 35));
      this.pushRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PushRepository>(singletonCImpl, 37));
      this.authInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractor>(singletonCImpl, 36));
      this.referralRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReferralRepository>(singletonCImpl, 38));
    }

    /**
     * No value is contributed to this set, so the library default for the fragment context
     * behaviour applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder each call. Each retained component it builds shares this component's
     * singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder each call. The service components it builds read singletons from this
     * component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The body is empty, so no App fields are set here.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * A single class serves every singleton binding, chosen by id. This avoids a separate provider
     * class for each binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments are evaluated left to right, so a first userRepositoryProvider.get() on an
        // empty cache builds the graph depth-first. Case 0 asks for case 1, which asks for case 2,
        // then case 3, which builds 4, 5 and 6. Case 1 then continues with 7, which builds 8 and 9
        // and reuses 6. Back in case 0, cases 3 and 8 are already cached, and 10, 11 and 12
        // follow. The ids follow that first-visit order and carry no other meaning.
        switch (id) {
          case 0: // com.raldeza.me.data.repository.user.UserRepository 
          return (T) new UserRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.persistentStorageProvider.get(), singletonCImpl.inMemoryStorageProvider.get(), singletonCImpl.tikTokRepositoryProvider.get());

          case 1: // com.raldeza.me.core.network.api.NetworkApi 
          // NetworkApi receives the auth interceptor. AuthApi in case 31 is built from the same
          // context and NetworkStandRepository but is not passed the interceptor.
          return (T) NetworkModule_SoundMeApiFactory.soundMeApi(singletonCImpl.authInterceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkStandRepositoryProvider.get());

          case 2: // okhttp3.Interceptor 
          // The interceptor depends only on DataStorePrefs, so building it also builds both
          // DataStore instances and Json (cases 3 to 6).
          return (T) NetworkModule_AuthInterceptorFactory.authInterceptor(singletonCImpl.dataStorePrefsProvider.get());

          case 3: // com.raldeza.me.domain.storage.DataStorePrefs 
          // DataStorePrefs holds both the plain and the Rx DataStore. Both are singletons here, so
          // every holder of DataStorePrefs sees the same two instances.
          return (T) new DataStorePrefs(singletonCImpl.providePreferencesDataStoreProvider.get(), singletonCImpl.provideRxDateStoreProvider.get(), singletonCImpl.provideJsonProvider.get());

          case 4: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          return (T) DataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // androidx.datastore.rxjava3.RxDataStore<androidx.datastore.preferences.core.Preferences> 
          return (T) DataStoreModule_ProvideRxDateStoreFactory.provideRxDateStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // kotlinx.serialization.json.Json 
          return (T) NetworkModule_ProvideJsonFactory.provideJson();

          case 7: // com.raldeza.me.data.repository.network.NetworkStandRepository 
          return (T) new NetworkStandRepository(singletonCImpl.persistentStorageProvider.get());

          case 8: // com.raldeza.me.domain.storage.PersistentStorage 
          // PersistentStorage wraps the single SharedPreferences instance from case 9. Every
          // repository, interactor and the push service that takes PersistentStorage shares this
          // one object.
          return (T) new PersistentStorage(singletonCImpl.provideSharedPrefsProvider.get(), singletonCImpl.provideJsonProvider.get());

          case 9: // android.content.SharedPreferences 
          return (T) DataStoreModule_ProvideSharedPrefsFactory.provideSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.raldeza.me.domain.storage.InMemoryStorage 
          // Takes no dependencies. Because it is a singleton, anything stored in it is visible to
          // every holder until the component is dropped.
          return (T) new InMemoryStorage();

          case 11: // com.raldeza.me.data.repository.tt.TikTokRepository 
          return (T) new TikTokRepository(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 12: // okhttp3.OkHttpClient 
          // One OkHttpClient for the whole component. TikTokRepository in case 11 and
          // AuthRepository in case 30 receive the same client.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.raldeza.me.data.repository.dashboard.DashboardRepository 
          return (T) new DashboardRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 14: // com.raldeza.me.data.repository.payment.PaymentRepository 
          return (T) new PaymentRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.contactsRepositoryProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 15: // com.raldeza.me.data.repository.contacts.ContactsRepository 
          return (T) new ContactsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 16: // com.raldeza.me.data.repository.badge.BadgeRepository 
          return (T) new BadgeRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 17: // com.raldeza.me.data.repository.cover.CoverRepository 
          return (T) new CoverRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 18: // com.raldeza.me.data.repository.remoteconfig.RemoteConfigRepository 
          return (T) new RemoteConfigRepository();

          case 19: // com.raldeza.me.data.repository.campaigns.CampaignsRepository 
          return (T) new CampaignsRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 20: // com.raldeza.me.data.repository.video.VideoRepository 
          return (T) new VideoRepository(singletonCImpl.soundMeApiProvider.get());

          case 21: // com.raldeza.me.data.database.AppDatabase 
          // Built on the first get() from any announcement consumer, then reused for the life of
          // this component.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.raldeza.me.data.interactor.announcements.GetAnnouncementsForShow 
          return (T) new GetAnnouncementsForShow(singletonCImpl.announcementRepository());

          case 23: // com.raldeza.me.data.interactor.announcements.GetAnnouncementsPopups 
          return (T) new GetAnnouncementsPopups(singletonCImpl.announcementRepository());

          case 24: // com.raldeza.me.data.interactor.announcements.HideAnnouncementPopup 
          // Takes the singleton GetAnnouncementsPopups, the same object that CampaignsViewModel
          // receives, rather than building a fresh one.
          return (T) new HideAnnouncementPopup(singletonCImpl.announcementRepository(), singletonCImpl.getAnnouncementsPopupsProvider.get());

          case 25: // com.raldeza.me.data.interactor.survey.SurveyCheckInteractor 
          // The first get() here builds UserRepository and, through it, the whole network and
          // storage chain shown in case 0.
          return (T) new SurveyCheckInteractor(singletonCImpl.userRepositoryProvider.get());

          case 26: // com.raldeza.me.data.repository.subscriptions.SubscriptionsRepository 
          return (T) new SubscriptionsRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 27: // com.raldeza.me.data.repository.debug.DebugMenuRepository 
          return (T) new DebugMenuRepository(singletonCImpl.dataStorePrefsProvider.get());

          case 28: // com.raldeza.me.data.repository.help.HelpRepository 
          return (T) new HelpRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 29: // com.raldeza.me.data.repository.interest.InterestRepository 
          return (T) new InterestRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.inMemoryStorageProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 30: // com.raldeza.me.data.repository.auth.AuthRepository 
          // AuthRepository shares ContactsRepository and TikTokRepository with the other
          // consumers, rather than getting its own.
          return (T) new AuthRepository(singletonCImpl.authApiProvider.get(), singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.persistentStorageProvider.get(), singletonCImpl.contactsRepositoryProvider.get(), singletonCImpl.tikTokRepositoryProvider.get());

          case 31: // com.raldeza.me.core.network.api.AuthApi 
          return (T) NetworkModule_AuthApiFactory.authApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkStandRepositoryProvider.get());

          case 32: // com.raldeza.me.data.repository.geo.GeoRepository 
          return (T) new GeoRepository(singletonCImpl.persistentStorageProvider.get(), singletonCImpl.soundMeApiProvider.get());

          case 33: // com.raldeza.me.data.repository.remoteconfig.FeatureParamsRepository 
          return (T) new FeatureParamsRepository(singletonCImpl.provideJsonProvider.get());

          case 34: // com.raldeza.me.data.repository.survey.SurveyRepository 
          return (T) new SurveyRepository(singletonCImpl.soundMeApiProvider.get());

          case 35: // com.raldeza.me.data.interactor.survey.SurveyInteractor 
          return (T) new SurveyInteractor(singletonCImpl.surveyRepositoryProvider.get());

          case 36: // com.raldeza.me.data.interactor.auth.AuthInteractor 
          // PushRepository (case 37) is built on the first AuthInteractor get(), not earlier.
          return (T) new AuthInteractor(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.persistentStorageProvider.get(), singletonCImpl.pushRepositoryProvider.get());

          case 37: // com.raldeza.me.data.repository.push.PushRepository 
          return (T) new PushRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 38: // com.raldeza.me.data.repository.referral.ReferralRepository 
          return (T) new ReferralRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.persistentStorageProvider.get(), singletonCImpl.inMemoryStorageProvider.get());

          // Reached only if a SwitchingProvider is created with an id that has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds the component that outlives a single activity instance. A SavedStateHandleHolder must
   * be supplied before build().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Holds bindings shared by all activities and view models created under one retained scope.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // One ActivityRetainedLifecycle per retained component. Repeated
      // getActivityRetainedLifecycle() calls return the same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * The Activity passed in is not kept in a field. None of the bindings here read it.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so no MainActivity fields are set here.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the key set with a new ViewModelCBuilder tied to this activity's retained
      // component. View models built through it get the app-wide singletons from singletonCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 27 view models that ViewModelCImpl puts in its map, keyed by class name.
      // The 27 passed to newMapBuilder only sizes the builder.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(27).put(AdditionalInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(AuthTypeSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(BalanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(BioInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(CampaignsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(ChangeCoverViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(ContactInfoEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(DebugScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(DeleteAccReasonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(GoodbyeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(HelpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(InterestsChoseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(LogoutSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(PersonalInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(ProfileEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(RateAppSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(ReferralsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SocialInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SoundMeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(SwitchThemeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).put(WelcomeScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Boolean.TRUE).build());
    }

    /**
     * Returns a new builder each call, tied to the same retained component as the factory above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * A Fragment must be supplied before build(), otherwise it throws IllegalStateException.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Adds no bindings of its own. It forwards view model creation to its activity and builds view
   * components for views inside the fragment.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the host activity's factory. A view model requested from a fragment
      // therefore resolves through the same key set and the same component chain as one requested
      // from the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * A View must be supplied before build(). The component it builds keeps the whole chain from
   * singleton to fragment.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * A View must be supplied before build(). Unlike ViewWithFragmentCBuilder, this one has no
   * fragment in its chain.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Both the SavedStateHandle and the ViewModelLifecycle are required before build().
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle must be set before build(), otherwise
     * it throws IllegalStateException. Passing null to either setter throws NullPointerException
     * at once.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Kept so the view models that take a SavedStateHandle (cases 3, 6, 12 and 19) receive the
     * handle this component was built with. Each ViewModelCImpl has its own handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AdditionalInfoViewModel> additionalInfoViewModelProvider;

    private Provider<BalanceViewModel> balanceViewModelProvider;

    private Provider<BioInfoViewModel> bioInfoViewModelProvider;

    private Provider<CampaignDetailsViewModel> campaignDetailsViewModelProvider;

    private Provider<CampaignsViewModel> campaignsViewModelProvider;

    private Provider<ChangeCoverViewModel> changeCoverViewModelProvider;

    private Provider<ContactInfoEmailViewModel> contactInfoEmailViewModelProvider;

    private Provider<ContactInfoViewModel> contactInfoViewModelProvider;

    private Provider<DebugScreenViewModel> debugScreenViewModelProvider;

    private Provider<DeleteAccReasonViewModel> deleteAccReasonViewModelProvider;

    private Provider<GoodbyeViewModel> goodbyeViewModelProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<InterestsChoseViewModel> interestsChoseViewModelProvider;

    private Provider<LogoutSheetViewModel> logoutSheetViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<PersonalInfoViewModel> personalInfoViewModelProvider;

    private Provider<ProfileEditViewModel> profileEditViewModelProvider;

    private Provider<RateAppSheetViewModel> rateAppSheetViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SocialInfoViewModel> socialInfoViewModelProvider;

    private Provider<SoundMeViewModel> soundMeViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<SwitchThemeViewModel> switchThemeViewModelProvider;

    private Provider<WelcomeScreenViewModel> welcomeScreenViewModelProvider;

    private Provider<AuthTypeSelectViewModel> authTypeSelectViewModelProvider;

    private Provider<ReferralsViewModel> referralsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped like the singleton-level helper. Each call makes another AnnouncementRepository
     * over the shared NetworkApi, PersistentStorage and AppDatabase, so CampaignsViewModel and
     * DebugScreenViewModel each get a separate one.
     */
    private AnnouncementRepository announcementRepository() {
      return new AnnouncementRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get(), singletonCImpl.provideDatabaseProvider.get());
    }

    /**
     * Unscoped: a new TrendingSoundRepository is built for each CampaignsViewModel, over the
     * shared NetworkApi and PersistentStorage.
     */
    private TrendingSoundRepository trendingSoundRepository() {
      return new TrendingSoundRepository(singletonCImpl.soundMeApiProvider.get(), singletonCImpl.persistentStorageProvider.get());
    }

    /**
     * Unscoped: DebugScreenViewModel and SplashViewModel each get their own LogoutInteractor,
     * built over the shared storage singletons.
     */
    private LogoutInteractor logoutInteractor() {
      return new LogoutInteractor(singletonCImpl.persistentStorageProvider.get(), singletonCImpl.dataStorePrefsProvider.get());
    }

    /**
     * Unscoped: a new DeleteAccInteractor is built per DeleteAccReasonViewModel. Its storage
     * objects and UserRepository are still the app-wide singletons.
     */
    private DeleteAccInteractor deleteAccInteractor() {
      return new DeleteAccInteractor(singletonCImpl.persistentStorageProvider.get(), singletonCImpl.inMemoryStorageProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.userRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These providers are not wrapped in DoubleCheck, so each get() constructs a new view model,
      // along with new unscoped helpers where the constructor uses one. Keeping a single instance
      // alive is up to whoever stores the result.
      this.additionalInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.balanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bioInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.campaignDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.campaignsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.changeCoverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contactInfoEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contactInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.debugScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.deleteAccReasonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.goodbyeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.helpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.interestsChoseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.logoutSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.personalInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.profileEditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.rateAppSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.socialInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.soundMeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.surveyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.switchThemeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.welcomeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.authTypeSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.referralsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Each key is a view model's fully qualified class name, paired with that view model's
     * provider. Moving or renaming a view model class changes the name it is looked up by, so its
     * key here must change with it.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider cast is needed because Provider<AdditionalInfoViewModel> is not a subtype
      // of Provider<ViewModel> under Java generics. The 27 passed to newMapBuilder matches the
      // number of entries and only sizes the map.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(27).put("com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoViewModel", ((Provider) additionalInfoViewModelProvider)).put("com.raldeza.me.ui.screens.auth_type_select.AuthTypeSelectViewModel", ((Provider) authTypeSelectViewModelProvider)).put("com.raldeza.me.ui.screens.balance.balance_07_01.BalanceViewModel", ((Provider) balanceViewModelProvider)).put("com.raldeza.me.ui.screens.settings.bio.BioInfoViewModel", ((Provider) bioInfoViewModelProvider)).put("com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsViewModel", ((Provider) campaignDetailsViewModelProvider)).put("com.raldeza.me.ui.screens.main.campaign.CampaignsViewModel", ((Provider) campaignsViewModelProvider)).put("com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverViewModel", ((Provider) changeCoverViewModelProvider)).put("com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailViewModel", ((Provider) contactInfoEmailViewModelProvider)).put("com.raldeza.me.ui.screens.contact_info.ContactInfoViewModel", ((Provider) contactInfoViewModelProvider)).put("com.raldeza.me.ui.screens.debug.DebugScreenViewModel", ((Provider) debugScreenViewModelProvider)).put("com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccReasonViewModel", ((Provider) deleteAccReasonViewModelProvider)).put("com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeViewModel", ((Provider) goodbyeViewModelProvider)).put("com.raldeza.me.ui.screens.help.HelpViewModel", ((Provider) helpViewModelProvider)).put("com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseViewModel", ((Provider) interestsChoseViewModelProvider)).put("com.raldeza.me.ui.screens.settings.sheets.LogoutSheetViewModel", ((Provider) logoutSheetViewModelProvider)).put("com.raldeza.me.ui.screens.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoViewModel", ((Provider) personalInfoViewModelProvider)).put("com.raldeza.me.ui.screens.personal_info.ProfileEditViewModel", ((Provider) profileEditViewModelProvider)).put("com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel", ((Provider) rateAppSheetViewModelProvider)).put("com.raldeza.me.ui.screens.referrals.ReferralsViewModel", ((Provider) referralsViewModelProvider)).put("com.raldeza.me.ui.screens.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoViewModel", ((Provider) socialInfoViewModelProvider)).put("com.raldeza.me.ui.SoundMeViewModel", ((Provider) soundMeViewModelProvider)).put("com.raldeza.me.ui.screens.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.raldeza.me.ui.screens.survey.SurveyViewModel", ((Provider) surveyViewModelProvider)).put("com.raldeza.me.ui.screens.switch_theme.SwitchThemeViewModel", ((Provider) switchThemeViewModelProvider)).put("com.raldeza.me.ui.screens.auth.WelcomeScreenViewModel", ((Provider) welcomeScreenViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Uses the same id dispatch as the singleton SwitchingProvider. Each id here must match the
     * field it is assigned to in initialize, and through that field, the map key it is published
     * under.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.raldeza.me.ui.screens.settings.additionalinfo.AdditionalInfoViewModel 
          return (T) new AdditionalInfoViewModel(singletonCImpl.userRepositoryProvider.get());

          case 1: // com.raldeza.me.ui.screens.balance.balance_07_01.BalanceViewModel 
          return (T) new BalanceViewModel(singletonCImpl.dashboardRepositoryProvider.get(), singletonCImpl.paymentRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.badgeRepositoryProvider.get(), singletonCImpl.coverRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get());

          case 2: // com.raldeza.me.ui.screens.settings.bio.BioInfoViewModel 
          return (T) new BioInfoViewModel(singletonCImpl.userRepositoryProvider.get());

          case 3: // com.raldeza.me.ui.screens.main.campaign_details.CampaignDetailsViewModel 
          // The handle is the one given to this view model component's builder, not one shared
          // across screens.
          return (T) new CampaignDetailsViewModel(singletonCImpl.campaignsRepositoryProvider.get(), singletonCImpl.videoRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.raldeza.me.ui.screens.main.campaign.CampaignsViewModel 
          // The widest graph of any view model here. It mixes two new unscoped repositories with
          // four singleton interactors, and the interactors in turn pull in UserRepository and
          // AppDatabase on first use.
          return (T) new CampaignsViewModel(singletonCImpl.campaignsRepositoryProvider.get(), singletonCImpl.videoRepositoryProvider.get(), viewModelCImpl.announcementRepository(), viewModelCImpl.trendingSoundRepository(), singletonCImpl.getAnnouncementsForShowProvider.get(), singletonCImpl.getAnnouncementsPopupsProvider.get(), singletonCImpl.hideAnnouncementPopupProvider.get(), singletonCImpl.surveyCheckInteractorProvider.get());

          case 5: // com.raldeza.me.ui.screens.settings.change_cover.ChangeCoverViewModel 
          return (T) new ChangeCoverViewModel(singletonCImpl.coverRepositoryProvider.get());

          case 6: // com.raldeza.me.ui.screens.onboarding.onboard04_contact_info.ContactInfoEmailViewModel 
          return (T) new ContactInfoEmailViewModel(singletonCImpl.contactsRepositoryProvider.get(), singletonCImpl.subscriptionsRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.raldeza.me.ui.screens.contact_info.ContactInfoViewModel 
          return (T) new ContactInfoViewModel(singletonCImpl.contactsRepositoryProvider.get(), singletonCImpl.subscriptionsRepositoryProvider.get(), singletonCImpl.persistentStorageProvider.get());

          case 8: // com.raldeza.me.ui.screens.debug.DebugScreenViewModel 
          // DebugScreenViewModel receives the application Context, not an Activity, so it cannot
          // hold an activity alive.
          return (T) new DebugScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.debugMenuRepositoryProvider.get(), singletonCImpl.networkStandRepositoryProvider.get(), viewModelCImpl.logoutInteractor(), singletonCImpl.dataStorePrefsProvider.get(), viewModelCImpl.announcementRepository());

          case 9: // com.raldeza.me.ui.screens.settings.deleteaccount.reasons.DeleteAccReasonViewModel 
          return (T) new DeleteAccReasonViewModel(viewModelCImpl.deleteAccInteractor());

          case 10: // com.raldeza.me.ui.screens.settings.deleteaccount.goodbye.GoodbyeViewModel 
          return (T) new GoodbyeViewModel();

          case 11: // com.raldeza.me.ui.screens.help.HelpViewModel 
          return (T) new HelpViewModel(singletonCImpl.helpRepositoryProvider.get());

          case 12: // com.raldeza.me.ui.screens.onboarding.onboard03_interests.InterestsChoseViewModel 
          return (T) new InterestsChoseViewModel(singletonCImpl.interestRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 13: // com.raldeza.me.ui.screens.settings.sheets.LogoutSheetViewModel 
          // Receives the same four singletons that DeleteAccInteractor is built from, but directly
          // rather than through an interactor.
          return (T) new LogoutSheetViewModel(singletonCImpl.persistentStorageProvider.get(), singletonCImpl.inMemoryStorageProvider.get(), singletonCImpl.dataStorePrefsProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 14: // com.raldeza.me.ui.screens.main.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.geoRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 15: // com.raldeza.me.ui.screens.onboarding.onboard02_personal_info.PersonalInfoViewModel 
          return (T) new PersonalInfoViewModel(singletonCImpl.userRepositoryProvider.get());

          case 16: // com.raldeza.me.ui.screens.personal_info.ProfileEditViewModel 
          return (T) new ProfileEditViewModel(singletonCImpl.userRepositoryProvider.get());

          case 17: // com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppSheetViewModel 
          return (T) new RateAppSheetViewModel(singletonCImpl.userRepositoryProvider.get());

          case 18: // com.raldeza.me.ui.screens.settings.SettingsViewModel 
          // RemoteConfigRepository is a singleton, so SettingsViewModel, BalanceViewModel and
          // SoundMeViewModel read the same instance.
          return (T) new SettingsViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get());

          case 19: // com.raldeza.me.ui.screens.settings.socialinfo.SocialInfoViewModel 
          return (T) new SocialInfoViewModel(singletonCImpl.userRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.raldeza.me.ui.SoundMeViewModel 
          return (T) new SoundMeViewModel(singletonCImpl.remoteConfigRepositoryProvider.get(), singletonCImpl.featureParamsRepositoryProvider.get());

          case 21: // com.raldeza.me.ui.screens.splash.SplashViewModel 
          // Gets its own LogoutInteractor, separate from the one DebugScreenViewModel receives,
          // over the same storage singletons.
          return (T) new SplashViewModel(singletonCImpl.authRepositoryProvider.get(), viewModelCImpl.logoutInteractor(), singletonCImpl.networkStandRepositoryProvider.get());

          case 22: // com.raldeza.me.ui.screens.survey.SurveyViewModel 
          return (T) new SurveyViewModel(singletonCImpl.surveyRepositoryProvider.get(), singletonCImpl.surveyInteractorProvider.get());

          case 23: // com.raldeza.me.ui.screens.switch_theme.SwitchThemeViewModel 
          // Receives the application Context from ApplicationContextModule rather than an
          // Activity.
          return (T) new SwitchThemeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // com.raldeza.me.ui.screens.auth.WelcomeScreenViewModel 
          return (T) new WelcomeScreenViewModel(singletonCImpl.authInteractorProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 25: // com.raldeza.me.ui.screens.auth_type_select.AuthTypeSelectViewModel 
          return (T) new AuthTypeSelectViewModel(singletonCImpl.geoRepositoryProvider.get(), singletonCImpl.authInteractorProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 26: // com.raldeza.me.ui.screens.referrals.ReferralsViewModel 
          return (T) new ReferralsViewModel(singletonCImpl.referralRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authInteractorProvider.get(), singletonCImpl.authRepositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A Service must be supplied before build(), otherwise it throws IllegalStateException.
   * ServiceCImpl does not keep the service in a field.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component. It reads only app-wide singletons from singletonCImpl.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Sets PushService's persistentStorage to the app-wide PersistentStorage singleton. The field
     * stays unset until this method runs, so the service cannot rely on it before injection.
     */
    @Override
    public void injectPushService(PushService pushService) {
      injectPushService2(pushService);
    }

    /**
     * Sets the fields on the instance it is given and returns that same instance.
     */
    private PushService injectPushService2(PushService instance) {
      PushService_MembersInjector.injectPersistentStorage(instance, singletonCImpl.persistentStorageProvider.get());
      return instance;
    }
  }
}
