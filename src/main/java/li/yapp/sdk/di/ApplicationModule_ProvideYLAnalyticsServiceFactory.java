/*
 * Supplies the YLAnalyticsService built by ApplicationModule.provideYLAnalyticsService from the
 * Application. get() resolves the Application from applicationProvider and passes it to the static
 * provideYLAnalyticsService, which calls the module and null-checks the service.
 */
package li.yapp.sdk.di;

import android.app.Application;

import li.yapp.sdk.model.api.YLAnalyticsService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideYLAnalyticsServiceFactory implements Provider<YLAnalyticsService> {
  public final ApplicationModule module;

  /**
   * This factory takes the Application type itself, not a general Context, so it is fed by an
   * Application binding.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideYLAnalyticsServiceFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YLAnalyticsService get() {
    return provideYLAnalyticsService(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideYLAnalyticsServiceFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideYLAnalyticsServiceFactory(module, applicationProvider);
  }

  public static YLAnalyticsService provideYLAnalyticsService(ApplicationModule instance,
      Application application) {
    // The module is called on every request; a null service makes checkNotNullFromProvides throw a
    // NullPointerException.
    YLAnalyticsService service = instance.provideYLAnalyticsService(application);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
