/*
 * Supplies an AccountManager by passing a Context from contextProvider to
 * ApplicationModule.accountManager. get() resolves the Context first, then hands both to the
 * static accountManager method, which calls the module and null-checks the result; the factory
 * keeps nothing, so each get() reaches the module again.
 */
package li.yapp.sdk.di;

import android.accounts.AccountManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_AccountManagerFactory implements Provider<AccountManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_AccountManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return accountManager(module, contextProvider.get());
  }

  public static AccountManager accountManager(ApplicationModule instance, Context context) {
    // When the module returns null, checkNotNullFromProvides throws a NullPointerException and
    // nothing is returned.
    AccountManager manager = instance.accountManager(context);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  public static ApplicationModule_AccountManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_AccountManagerFactory(module, contextProvider);
  }
}
