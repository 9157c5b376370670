/*
 * Provides the CoroutineDispatcher from CoroutineModule.providesDefaultDispatcher. get() calls the
 * static providesDefaultDispatcher, which asks the module each time and throws a
 * NullPointerException on null.
 */
package li.yapp.sdk.di;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The IO and main dispatcher factories share this CoroutineDispatcher type, so the type alone does
 * not say which dispatcher a dependent gets.
 */
public final class CoroutineModule_ProvidesDefaultDispatcherFactory implements Provider<CoroutineDispatcher> {
  public final CoroutineModule module;

  public CoroutineModule_ProvidesDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvidesDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesDefaultDispatcher(CoroutineModule instance) {
    CoroutineDispatcher dispatcher = instance.providesDefaultDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
