/*
 * Supplies a FusedLocationProviderClient made by
 * ApplicationModule.provideFusedLocationProviderClient from a Context. get() fetches the Context
 * from contextProvider and calls the static method, which invokes the module and null-checks the
 * client before returning it.
 */
package li.yapp.sdk.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Provider<FusedLocationProviderClient> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context is resolved before the module runs; a failure in contextProvider stops the call
    // before any client is built.
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    FusedLocationProviderClient client = instance.provideFusedLocationProviderClient(context);
    // A null client leads to a NullPointerException here rather than a later failure in a location
    // caller.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
