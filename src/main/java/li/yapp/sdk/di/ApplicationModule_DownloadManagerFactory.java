/*
 * Provides the DownloadManager built by ApplicationModule.downloadManager from a Context. get()
 * takes the Context from contextProvider and calls the static downloadManager method, which
 * invokes the module and stops a null from reaching dependents.
 */
package li.yapp.sdk.di;

import android.app.DownloadManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_DownloadManagerFactory implements Provider<DownloadManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_DownloadManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // The Context is requested anew on every call, and the module runs again each time, since no
    // result is stored here.
    return downloadManager(module, contextProvider.get());
  }

  public static ApplicationModule_DownloadManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_DownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager downloadManager(ApplicationModule instance, Context context) {
    // A null from the module causes a NullPointerException in checkNotNullFromProvides.
    DownloadManager manager = instance.downloadManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
