package li.yapp.sdk;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of {@link BaseApplication}, as Hilt generates it: the holder of the app's component, made
 * on first use from this application.
 */
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The component is built on the first generatedComponent call, not when the application is
     * constructed. The manager keeps it for later calls.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerBaseApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_BaseApplication.this))
                    .build());

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Every call returns the same component, so all activities share its scoped bindings.
        return componentManager().generatedComponent();
    }
}
