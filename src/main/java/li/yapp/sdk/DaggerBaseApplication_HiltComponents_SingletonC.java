/*
 * Wires every app-wide binding once, in the private constructor, from the ApplicationContextModule
 * that Hilt_BaseApplication passes through Builder. The entry-point methods and the activity and
 * fragment components all read these providers. Bindings wrapped in DoubleCheck build one instance
 * on first get and reuse it; the others call their factory or lambda again on every get. The order
 * of assignment matters, because a provider can only capture providers already assigned: the
 * OkHttp client needs the ad id and activation providers, and the image loader and request cache
 * need the client.
 */
package li.yapp.sdk;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import coil.ImageLoader;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.domain.entity.DateTime;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.di.ActivityModule;
import li.yapp.sdk.di.ActivityModule_PermissionManagerFactory;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_AccountManagerFactory;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_DownloadManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideRoomFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLAnalyticsServiceFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.di.FragmentModule_PermissionManagerFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.RuntimeConfigModule_ProvideRuntimeCheckerFactory;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.model.api.YLRetrofitModule;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLAnalyticsService;
import li.yapp.sdk.support.YLTangerine;

import okhttp3.OkHttpClient;

/**
 * The app's component, written as Dagger/Hilt generate it (no annotation processing here): each
 * binding is its module's factory, the app-wide ones made once through {@link DoubleCheck}.
 * Activities and fragments get their own small components from {@link #activityComponent} and
 * {@link #fragmentComponent}.
 */
public final class DaggerBaseApplication_HiltComponents_SingletonC implements ApplicationEntryPoint, GeneratedComponent {
    /**
     * Both come from the context module given to the builder; every binding that takes a context
     * reads contextProvider.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Application> applicationProvider;

    /**
     * Cached, so the OkHttp client and ylAdIdManager() share one YLAdIDManager, built from the
     * context on first get.
     */
    public final Provider<YLAdIDManager> ylAdIdManagerProvider;
    public final Provider<ActivationManager> activationManagerProvider;
    /**
     * Cached, so okHttpClient(), the image loader, the request cache observable and the splash
     * injection all see one client.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Of the ApplicationModule bindings, only the image loader, Room and Tangerine are wrapped in
     * DoubleCheck; the rest go back to their module method on every get.
     */
    public final Provider<AccountManager> accountManagerProvider;
    /**
     * Built from applicationProvider rather than contextProvider, so it starts from the
     * Application object.
     */
    public final Provider<BaseApplication> customApplicationProvider;
    public final Provider<DownloadManager> downloadManagerProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<ImageLoader> coilImageLoaderProvider;
    public final Provider<CookieManager> cookieManagerProvider;
    public final Provider<DateTime> dateTimeProvider;
    public final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<RoomDatabaseConfiguration> roomProvider;
    public final Provider<SettingsClient> settingsClientProvider;
    public final Provider<YLTangerine> tangerineProvider;
    public final Provider<YLAnalyticsService> ylAnalyticsServiceProvider;
    public final Provider<YLDefaultManager> ylDefaultManagerProvider;

    /**
     * Only the application scope is cached; each dispatcher get goes back to CoroutineModule.
     */
    public final Provider<CoroutineScope> applicationCoroutineScopeProvider;
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;
    public final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public final Provider<FirebaseCloudMessagingUseCase.RuntimeChecker> runtimeCheckerProvider;

    /**
     * Unscoped: each get builds a new object from whatever its dependencies return at that moment.
     */
    public final Provider<AuthenticationManager> authenticationManagerProvider;
    public final Provider<RequestCacheObservable> requestCacheObservableProvider;
    public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

    /**
     * Private, so the component is only made through Builder.build(), after the context module has
     * been checked.
     */
    private DaggerBaseApplication_HiltComponents_SingletonC(ApplicationContextModule applicationContextModule) {
        // Module instances are made here and captured by their factories; the builder supplies
        // none of them.
        ApplicationModule applicationModule = new ApplicationModule();
        CoroutineModule coroutineModule = new CoroutineModule();
        contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
        applicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModule);

        // YLAdIDManager and ActivationManager have no module: bound as their constructors would be.
        ylAdIdManagerProvider = DoubleCheck.provider(
                (Provider<YLAdIDManager>) () -> new YLAdIDManager(contextProvider.get()));
        // Not wrapped in DoubleCheck, so each get calls ActivationManager.getInstance again, and
        // any single-instance rule lives in that method.
        activationManagerProvider = () -> ActivationManager.getInstance(contextProvider.get());
        // Assigned after both providers it captures. The client is built on its first get, with
        // the ad id manager, and is then reused.
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(
                new OkHttpClientModule(), contextProvider, ylAdIdManagerProvider, activationManagerProvider));

        accountManagerProvider = ApplicationModule_AccountManagerFactory.create(applicationModule, contextProvider);
        customApplicationProvider = ApplicationModule_CustomApplicationFactory.create(applicationModule, applicationProvider);
        downloadManagerProvider = ApplicationModule_DownloadManagerFactory.create(applicationModule, contextProvider);
        analyticsManagerProvider = ApplicationModule_ProvideAnalyticsManagerFactory.create(applicationModule);
        // Captures okHttpClientProvider, so its first get also builds the client if no one has
        // asked for it yet.
        coilImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideCoilImageLoaderFactory.create(
                applicationModule, contextProvider, okHttpClientProvider));
        cookieManagerProvider = ApplicationModule_ProvideCookieManagerFactory.create(applicationModule);
        dateTimeProvider = ApplicationModule_ProvideDateTimeFactory.create(applicationModule);
        fusedLocationProviderClientProvider = ApplicationModule_ProvideFusedLocationProviderClientFactory.create(
                applicationModule, contextProvider);
        gsonProvider = ApplicationModule_ProvideGsonFactory.create(applicationModule);
        resourcesProvider = ApplicationModule_ProvideResourcesFactory.create(applicationModule, contextProvider);
        // One database configuration per component, made on first get.
        roomProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomFactory.create(applicationModule, contextProvider));
        settingsClientProvider = ApplicationModule_ProvideSettingsClientFactory.create(applicationModule, contextProvider);
        // One Tangerine per component, made on first get.
        tangerineProvider = DoubleCheck.provider(ApplicationModule_ProvideTangerineFactory.create(applicationModule));
        ylAnalyticsServiceProvider = ApplicationModule_ProvideYLAnalyticsServiceFactory.create(
                applicationModule, applicationProvider);
        // Not cached: each get asks the module again, so the authentication manager, the welcome
        // use case and each review view model may each hold a different YLDefaultManager.
        ylDefaultManagerProvider = ApplicationModule_ProvideYLDefaultManagerFactory.create(applicationModule, contextProvider);

        // The application scope is created once and shared by everything that asks for it.
        applicationCoroutineScopeProvider = DoubleCheck.provider(
                CoroutineModule_ProvideApplicationCoroutineScopeFactory.create(coroutineModule));
        defaultDispatcherProvider = CoroutineModule_ProvidesDefaultDispatcherFactory.create(coroutineModule);
        ioDispatcherProvider = CoroutineModule_ProvidesIoDispatcherFactory.create(coroutineModule);
        mainDispatcherProvider = CoroutineModule_ProvidesMainDispatcherFactory.create(coroutineModule);

        // A new RuntimeConfigModule is made here; the checker is not cached.
        runtimeCheckerProvider = RuntimeConfigModule_ProvideRuntimeCheckerFactory.create(
                new RuntimeConfigModule(), contextProvider);

        // Classes with @Inject constructors, bound as their constructors would be.
        authenticationManagerProvider = () -> new AuthenticationManager(ylDefaultManagerProvider.get());
        // A new observable on each get, but always over the one cached OkHttp client.
        requestCacheObservableProvider = () -> new RequestCacheObservable(okHttpClientProvider.get());
        // A new use case on each get, reading the default manager at that moment.
        welcomeUseCaseProvider = () -> new WelcomeUseCase(ylDefaultManagerProvider.get());
    }

    /**
     * Callers must set applicationContextModule before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OkHttpClient okHttpClient() {
        // Returns the shared client; whichever caller asks first causes it to be built.
        return okHttpClientProvider.get();
    }

    @Override
    public YLAdIDManager ylAdIdManager() {
        // Returns the same cached manager that the OkHttp client was built with.
        return ylAdIdManagerProvider.get();
    }

    /** The component of one activity. */
    public ActivityC activityComponent(FragmentActivity activity) {
        // A new activity component on each call; it keeps this component so that its injections
        // reach the app-wide providers.
        return new ActivityC(this, activity);
    }

    /** The component of one fragment. */
    public FragmentC fragmentComponent(Fragment fragment) {
        // A new fragment component on each call, holding this component in the same way.
        return new FragmentC(this, fragment);
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException on null, so a module that has been set is
            // never null.
            this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public DaggerBaseApplication_HiltComponents_SingletonC build() {
            // Throws IllegalStateException if applicationContextModule was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new DaggerBaseApplication_HiltComponents_SingletonC(applicationContextModule);
        }
    }

    /** Bindings of one activity (ActivityModule), and the members injection of the app's activities. */
    public static final class ActivityC {
        private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;
        /**
         * Per activity and not cached: each get calls the module factory again with the same
         * activity.
         */
        public final Provider<PermissionManager> permissionManagerProvider;

        private ActivityC(DaggerBaseApplication_HiltComponents_SingletonC singletonC, FragmentActivity activity) {
            this.singletonC = singletonC;
            // InstanceFactory hands the activity given at creation to every get of the permission
            // manager.
            permissionManagerProvider = ActivityModule_PermissionManagerFactory.create(
                    new ActivityModule(), InstanceFactory.create(activity));
        }

        /** Sets the @Inject fields of the splash. */
        public void injectYLSplashActivity(YLSplashActivity instance) {
            // Hilt_YLSplashActivity injects only once per activity. The authentication manager,
            // request cache observable and welcome use case are new objects here, while the OkHttp
            // client is the cached one.
            instance.activationCodeManager = singletonC.activationManagerProvider.get();
            instance.authenticationManager = singletonC.authenticationManagerProvider.get();
            instance.okHttpClient = singletonC.okHttpClientProvider.get();
            instance.requestCacheObservable = singletonC.requestCacheObservableProvider.get();
            instance.welcomeUseCase = singletonC.welcomeUseCaseProvider.get();
        }
    }

    /** Bindings of one fragment (FragmentModule). */
    public static final class FragmentC {
        private final DaggerBaseApplication_HiltComponents_SingletonC singletonC;
        public final Provider<PermissionManager> permissionManagerProvider;

        private FragmentC(DaggerBaseApplication_HiltComponents_SingletonC singletonC, Fragment fragment) {
            this.singletonC = singletonC;
            // InstanceFactory hands this fragment to every get, so the permission manager works on
            // the fragment it was made for.
            permissionManagerProvider = FragmentModule_PermissionManagerFactory.create(
                    new FragmentModule(), InstanceFactory.create(fragment));
        }

        /** Sets the @Inject fields of the photo album screen. */
        public void injectYLPhotoFragment(YLPhotoFragment instance) {
            // The factory is a lambda, so the tab bar id is only fixed when the fragment asks for
            // a view model; each call asks YLRetrofitModule for the service again, using the
            // application.
            instance.viewModelFactory = tabbarId -> new YLPhotoViewModel(
                    YLRetrofitModule.INSTANCE.provideYLService(singletonC.applicationProvider.get()), tabbarId);
        }

        /** Sets the @Inject fields of the review dialog. */
        public void injectYappliReviewDialogFragment(YappliReviewDialogFragment instance) {
            // The review type comes from the caller; the default manager is fetched again for each
            // view model.
            instance.assistedFactory = type -> new YappliReviewDialogViewModel(singletonC.ylDefaultManagerProvider.get(), type);
        }

        /** Sets the @Inject fields of the video list screen. */
        public void injectYLVideoFragment(YLVideoFragment instance) {
            // Like the photo factory: the href is given per view model, and the service is
            // requested again on each call.
            instance.viewModelFactory = href -> new YLVideoViewModel(
                    YLRetrofitModule.INSTANCE.provideYLService(singletonC.applicationProvider.get()), href);
            // Made directly with its no-argument constructor, not through a provider, so each
            // injection gets its own use case.
            instance.applicationDesignSettingsUseCase = new GetApplicationDesignSettingsUseCase();
        }
    }
}
