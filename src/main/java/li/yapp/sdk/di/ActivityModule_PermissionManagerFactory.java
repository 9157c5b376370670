package li.yapp.sdk.di;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.core.presentation.PermissionManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds a PermissionManager from the ActivityModule and a FragmentActivity from its provider. Nothing
 * is cached, so every get() asks the module for a fresh result.
 */
public final class ActivityModule_PermissionManagerFactory implements Provider<PermissionManager> {
  public final ActivityModule module;

  public final Provider<FragmentActivity> activityProvider;

  public ActivityModule_PermissionManagerFactory(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionManager get() {
    return permissionManager(module, activityProvider.get());
  }

  public static ActivityModule_PermissionManagerFactory create(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_PermissionManagerFactory(module, activityProvider);
  }

  public static PermissionManager permissionManager(ActivityModule instance,
      FragmentActivity activity) {
    // The activity is resolved in get() before this runs, so the module only ever sees an already-built
    // instance.
    PermissionManager manager = instance.permissionManager(activity);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
