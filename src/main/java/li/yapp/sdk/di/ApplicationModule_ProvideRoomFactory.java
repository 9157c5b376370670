/*
 * Supplies the RoomDatabaseConfiguration that ApplicationModule.provideRoom builds from a Context.
 * get() resolves the Context from contextProvider and calls the static provideRoom, which invokes
 * the module and null-checks the configuration.
 */
package li.yapp.sdk.di;

import android.content.Context;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRoomFactory implements Provider<RoomDatabaseConfiguration> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRoomFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabaseConfiguration get() {
    // Nothing is cached here, so each get() fetches the Context again and asks the module for a
    // configuration afresh.
    return provideRoom(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideRoomFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRoomFactory(module, contextProvider);
  }

  /**
   * Static so the module and a Context are enough to obtain a configuration without building the
   * factory; a null configuration from the module never reaches a caller.
   */
  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context context) {
    // The result is checked with Preconditions.checkNotNullFromProvides before being handed to dependents.
    RoomDatabaseConfiguration configuration = instance.provideRoom(context);
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
