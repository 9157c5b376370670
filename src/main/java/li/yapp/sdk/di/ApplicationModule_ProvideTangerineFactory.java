/*
 * Returns the YLTangerine produced by ApplicationModule.provideTangerine, which takes no
 * arguments. get() forwards to the static provideTangerine, which asks the module each time and
 * throws a NullPointerException on a null result.
 */
package li.yapp.sdk.di;

import li.yapp.sdk.support.YLTangerine;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTangerineFactory implements Provider<YLTangerine> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideTangerineFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public YLTangerine get() {
    return provideTangerine(module);
  }

  public static ApplicationModule_ProvideTangerineFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTangerineFactory(module);
  }

  public static YLTangerine provideTangerine(ApplicationModule instance) {
    // No value is stored, so repeated calls each reach the module.
    YLTangerine tangerine = instance.provideTangerine();
    Preconditions.checkNotNullFromProvides(tangerine);
    return tangerine;
  }
}
