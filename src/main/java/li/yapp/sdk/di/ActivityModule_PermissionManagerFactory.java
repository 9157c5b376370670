package li.yapp.sdk.di;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds a PermissionManager from the ActivityModule and a q_2 obtained from its provider. Nothing
 * is cached, so every get() asks the module for a fresh result.
 */
public final class ActivityModule_PermissionManagerFactory implements Provider<PermissionManager> {
  public final ActivityModule module;

  public final Provider<FragmentActivity> fragmentManagerProvider;

  public ActivityModule_PermissionManagerFactory(ActivityModule module,
      Provider<FragmentActivity> fragmentManagerProvider) {
    this.module = module;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, fragmentManagerProvider.get());
  }

  public static ActivityModule_PermissionManagerFactory create(ActivityModule module,
      Provider<FragmentActivity> fragmentManagerProvider) {
    return new ActivityModule_PermissionManagerFactory(module, fragmentManagerProvider);
  }

  public static PermissionManager permissionManager(ActivityModule instance,
      FragmentActivity fragmentManager) {
    // The q_2 is resolved in get() before this runs, so the module only ever sees an already-built
    // instance.
    PermissionManager manager = instance.permissionManager(fragmentManager);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
