package li.yapp.sdk.di;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides a location SettingsClient from ApplicationModule.provideSettingsClient, given a
 * Context. get() takes the Context from contextProvider and hands it to the static
 * provideSettingsClient, which calls the module and rejects a null client.
 */
public final class ApplicationModule_ProvideSettingsClientFactory implements Provider<SettingsClient> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    // The Context is fetched first; if contextProvider throws, the module is never called.
    return provideSettingsClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsClientFactory(module, contextProvider);
  }

  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    // The module runs on each call, and a null return becomes a NullPointerException in
    // checkNotNullFromProvides.
    SettingsClient client = instance.provideSettingsClient(context);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
