/*
 * Provides the CoroutineDispatcher from CoroutineModule.providesMainDispatcher. get() delegates to
 * the static providesMainDispatcher, which calls the module each time and rejects a null result
 * with a NullPointerException.
 */
package li.yapp.sdk.di;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoroutineModule_ProvidesMainDispatcherFactory implements Provider<CoroutineDispatcher> {
  public final CoroutineModule module;

  public CoroutineModule_ProvidesMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static CoroutineModule_ProvidesMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvidesMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(CoroutineModule instance) {
    // Only the module method called here sets this dispatcher apart from the IO and default ones,
    // which share its type.
    CoroutineDispatcher dispatcher = instance.providesMainDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
