/*
 * Returns the CoroutineScope from CoroutineModule.provideApplicationCoroutineScope, which takes no
 * arguments. get() forwards to the static method, so every call reaches the module, and a null
 * scope is rejected with a NullPointerException.
 */
package li.yapp.sdk.di;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideApplicationCoroutineScopeFactory implements Provider<CoroutineScope> {
  public final CoroutineModule module;

  public CoroutineModule_ProvideApplicationCoroutineScopeFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationCoroutineScope(module);
  }

  public static CoroutineModule_ProvideApplicationCoroutineScopeFactory create(
      CoroutineModule module) {
    return new CoroutineModule_ProvideApplicationCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideApplicationCoroutineScope(CoroutineModule instance) {
    // Whether callers share one scope depends on what the module returns; this class keeps no
    // reference to it.
    CoroutineScope scope = instance.provideApplicationCoroutineScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}
