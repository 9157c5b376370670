/*
 * Provides the CoroutineDispatcher from CoroutineModule.providesIoDispatcher. get() calls the
 * static providesIoDispatcher, which reaches the module on every call and throws a
 * NullPointerException if it returns null.
 */
package li.yapp.sdk.di;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvidesIoDispatcherFactory implements Provider<CoroutineDispatcher> {
  public final CoroutineModule module;

  public CoroutineModule_ProvidesIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutineModule_ProvidesIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(CoroutineModule instance) {
    // The return type matches the default and main dispatcher factories; this one differs only in
    // calling providesIoDispatcher on the module.
    CoroutineDispatcher dispatcher = instance.providesIoDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
