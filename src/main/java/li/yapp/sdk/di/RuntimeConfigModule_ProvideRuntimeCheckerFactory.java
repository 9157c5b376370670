/*
 * Provides the FirebaseCloudMessagingUseCase.RuntimeChecker that
 * RuntimeConfigModule.provideRuntimeChecker builds from a Context. get() resolves the Context from
 * contextProvider and hands it to the static provideRuntimeChecker, which calls the module and
 * null-checks the checker before returning it.
 */
package li.yapp.sdk.di;

import android.content.Context;

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RuntimeConfigModule_ProvideRuntimeCheckerFactory implements Provider<FirebaseCloudMessagingUseCase.RuntimeChecker> {
  public final RuntimeConfigModule module;

  public final Provider<Context> contextProvider;

  public RuntimeConfigModule_ProvideRuntimeCheckerFactory(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseCloudMessagingUseCase.RuntimeChecker get() {
    // The Context is fetched before the module runs; if contextProvider throws, no checker is
    // built.
    return provideRuntimeChecker(module, contextProvider.get());
  }

  public static RuntimeConfigModule_ProvideRuntimeCheckerFactory create(RuntimeConfigModule module,
      Provider<Context> contextProvider) {
    return new RuntimeConfigModule_ProvideRuntimeCheckerFactory(module, contextProvider);
  }

  /**
   * Static so a module and a Context are enough to get a checker without the factory. The return
   * type is the nested RuntimeChecker type of FirebaseCloudMessagingUseCase, so dependents ask for
   * that nested type.
   */
  public static FirebaseCloudMessagingUseCase.RuntimeChecker provideRuntimeChecker(RuntimeConfigModule instance,
      Context context) {
    FirebaseCloudMessagingUseCase.RuntimeChecker checker = instance.provideRuntimeChecker(context);
    // The checker goes through Preconditions.checkNotNullFromProvides like every other result. The module is called again
    // on each get().
    Preconditions.checkNotNullFromProvides(checker);
    return checker;
  }
}
