/*
 * Provides the YLDefaultManager that ApplicationModule.provideYLDefaultManager builds from a
 * Context. get() resolves the Context from contextProvider, then calls the static
 * provideYLDefaultManager, which invokes the module and rejects a null result.
 */
package li.yapp.sdk.di;

import android.content.Context;

import li.yapp.sdk.config.YLDefaultManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideYLDefaultManagerFactory implements Provider<YLDefaultManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideYLDefaultManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public YLDefaultManager get() {
    // The Context and the manager are both obtained again on each get(), because the factory keeps
    // neither.
    return provideYLDefaultManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideYLDefaultManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideYLDefaultManagerFactory(module, contextProvider);
  }

  public static YLDefaultManager provideYLDefaultManager(ApplicationModule instance,
      Context context) {
    // A null manager from the module triggers a NullPointerException in checkNotNullFromProvides.
    YLDefaultManager manager = instance.provideYLDefaultManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
