/*
 * Builds a PermissionManager from a Fragment through FragmentModule.permissionManager. get() takes
 * the Fragment from fragmentProvider and passes it to the static permissionManager method, which
 * calls the module and null-checks the result; no manager is kept, so each get() builds through
 * the module again.
 */
package li.yapp.sdk.di;

import androidx.fragment.app.Fragment;

import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds a PermissionManager from a Fragment. It is the fragment-level counterpart to the activity
 * factory that takes a FragmentActivity.
 */
public final class FragmentModule_PermissionManagerFactory implements Provider<PermissionManager> {
  public final FragmentModule module;

  public final Provider<Fragment> fragmentProvider;

  public FragmentModule_PermissionManagerFactory(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionManager get() {
    // The Fragment is resolved before the module runs, so the module only ever receives a fragment
    // that the provider has already returned.
    return permissionManager(module, fragmentProvider.get());
  }

  public static FragmentModule_PermissionManagerFactory create(FragmentModule module,
      Provider<Fragment> fragmentProvider) {
    return new FragmentModule_PermissionManagerFactory(module, fragmentProvider);
  }

  /**
   * Static so a caller holding a module and a Fragment can get a manager without the factory; a
   * null from the module becomes a NullPointerException.
   */
  public static PermissionManager permissionManager(FragmentModule instance, Fragment fragment) {
    PermissionManager manager = instance.permissionManager(fragment);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
