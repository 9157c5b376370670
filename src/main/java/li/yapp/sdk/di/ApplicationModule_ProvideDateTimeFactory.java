/*
 * Returns the DateTime from ApplicationModule.provideDateTime, a module method with no arguments.
 * get() delegates to the static provideDateTime, which calls the module each time and throws a
 * NullPointerException if the module returns null.
 */
package li.yapp.sdk.di;

import li.yapp.sdk.core.domain.entity.DateTime;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDateTimeFactory implements Provider<DateTime> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDateTimeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateTime get() {
    return provideDateTime(module);
  }

  public static ApplicationModule_ProvideDateTimeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDateTimeFactory(module);
  }

  public static DateTime provideDateTime(ApplicationModule instance) {
    DateTime time = instance.provideDateTime();
    Preconditions.checkNotNullFromProvides(time);
    return time;
  }
}
