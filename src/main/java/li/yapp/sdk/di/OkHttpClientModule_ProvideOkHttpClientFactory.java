/*
 * Supplies an OkHttpClient built by OkHttpClientModule.provideOkHttpClient from a Context, a
 * YLAdIDManager and an ActivationManager. get() resolves all three from their providers and passes
 * them to the static provideOkHttpClient, which calls the module and rejects a null client.
 * Nothing is cached, so each get() pulls all three dependencies again and builds through the
 * module anew.
 */
package li.yapp.sdk.di;

import android.content.Context;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  public final OkHttpClientModule module;

  public final Provider<Context> contextProvider;

  /**
   * Resolved only when get() runs, not when the factory is created, so a YLAdIDManager is
   * requested on every get().
   */
  public final Provider<YLAdIDManager> adIdManagerProvider;

  /**
   * Resolved last among the three dependencies on each get().
   */
  public final Provider<ActivationManager> activationManagerProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module,
      Provider<Context> contextProvider, Provider<YLAdIDManager> adIdManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adIdManagerProvider = adIdManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right: Context first, then YLAdIDManager, then
    // ActivationManager. If any provider throws, the later providers are skipped and the module is
    // not called.
    return provideOkHttpClient(module, contextProvider.get(), adIdManagerProvider.get(), activationManagerProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module,
      Provider<Context> contextProvider, Provider<YLAdIDManager> adIdManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, contextProvider, adIdManagerProvider, activationManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Context context,
      YLAdIDManager adIDManager, ActivationManager activationManager) {
    // All three inputs arrive already resolved; a null client from the module makes
    // checkNotNullFromProvides throw a NullPointerException.
    OkHttpClient client = instance.provideOkHttpClient(context, adIDManager, activationManager);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
