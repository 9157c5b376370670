/*
 * Builds a Coil ImageLoader from a Context and an OkHttpClient through
 * ApplicationModule.provideCoilImageLoader. get() pulls both dependencies from their providers and
 * passes them to the static provideCoilImageLoader, which calls the module and rejects a null
 * result.
 */
package li.yapp.sdk.di;

import android.content.Context;

import coil.ImageLoader;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCoilImageLoaderFactory implements Provider<ImageLoader> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideCoilImageLoaderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // Java evaluates the arguments left to right, so the Context is fetched before the
    // OkHttpClient; if either provider throws, the module is never reached.
    return provideCoilImageLoader(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideCoilImageLoaderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideCoilImageLoaderFactory(module, contextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideCoilImageLoader(ApplicationModule instance, Context context,
      OkHttpClient okHttpClient) {
    // A null ImageLoader from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    ImageLoader imageLoader = instance.provideCoilImageLoader(context, okHttpClient);
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
