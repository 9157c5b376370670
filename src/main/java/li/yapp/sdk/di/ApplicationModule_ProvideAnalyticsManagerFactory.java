/*
 * Hands out the AnalyticsManager from ApplicationModule.provideAnalyticsManager, a module method
 * with no arguments, so the factory holds only the module. Every get() goes through the static
 * provideAnalyticsManager and calls the module again, because nothing is kept between calls.
 */
package li.yapp.sdk.di;

import li.yapp.sdk.analytics.AnalyticsManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnalyticsManagerFactory implements Provider<AnalyticsManager> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module);
  }

  public static ApplicationModule_ProvideAnalyticsManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticsManagerFactory(module);
  }

  /**
   * Static so a caller with only a module instance can get the value without creating the factory.
   */
  public static AnalyticsManager provideAnalyticsManager(ApplicationModule instance) {
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned, like every factory here.
    AnalyticsManager manager = instance.provideAnalyticsManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
