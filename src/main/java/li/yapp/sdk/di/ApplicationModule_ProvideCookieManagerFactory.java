/*
 * Exposes the WebView CookieManager produced by ApplicationModule.provideCookieManager, which
 * takes no inputs. get() forwards to the static provideCookieManager, so the module is asked again
 * on every request.
 */
package li.yapp.sdk.di;

import android.webkit.CookieManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCookieManagerFactory implements Provider<CookieManager> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideCookieManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    // The factory stores no result, so repeated calls each reach the module.
    return provideCookieManager(module);
  }

  public static ApplicationModule_ProvideCookieManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(ApplicationModule instance) {
    // Any returned value must pass Preconditions.checkNotNullFromProvides before it leaves this factory.
    CookieManager manager = instance.provideCookieManager();
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
