/*
 * Provides Android Resources through ApplicationModule.provideResources, which takes a Context.
 * get() resolves the Context from contextProvider and passes it to the static provideResources,
 * where the module is called and a null result is rejected.
 */
package li.yapp.sdk.di;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Provider<Resources> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Both the Context lookup and the module call happen again on every get(); no Resources object
    // is kept by this class.
    return provideResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    Resources resources = instance.provideResources(context);
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
