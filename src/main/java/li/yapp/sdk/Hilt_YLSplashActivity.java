package li.yapp.sdk;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of {@link YLSplashActivity}, as Hilt generates it: once the activity has its context (in
 * onCreate, before the subclass's body runs on), its @Inject fields are set from the app's
 * component.
 */
public abstract class Hilt_YLSplashActivity extends FragmentActivity {
    private boolean injected = false;

    Hilt_YLSplashActivity() {
        super();
        // The listener is registered in the constructor so it is in place before onCreate delivers
        // the context.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        // The flag keeps a second context event, or a subclass calling inject, from injecting
        // twice.
        if (!injected) {
            injected = true;
            // This throws ClassCastException unless the application holds this component, as
            // BaseApplication does.
            DaggerBaseApplication_HiltComponents_SingletonC component = (DaggerBaseApplication_HiltComponents_SingletonC)
                    ((GeneratedComponentManagerHolder) getApplication()).generatedComponent();
            component.activityComponent(this).injectYLSplashActivity((YLSplashActivity) this);
        }
    }
}
