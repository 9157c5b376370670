package li.yapp.sdk.features.video.presentation.view;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import li.yapp.sdk.DaggerBaseApplication_HiltComponents_SingletonC;
import li.yapp.sdk.core.presentation.view.YLBaseFragment;

/**
 * Base of {@link YLVideoFragment}, as Hilt generates it: once attached, its @Inject fields are
 * set from the app's component.
 */
public abstract class Hilt_YLVideoFragment extends YLBaseFragment {
    private boolean injected = false;

    /**
     * onAttach runs on every attach, and the flag keeps the fields from being injected twice into
     * one instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            // The cast throws unless the application implements GeneratedComponentManagerHolder
            // with this component type.
            DaggerBaseApplication_HiltComponents_SingletonC component = (DaggerBaseApplication_HiltComponents_SingletonC)
                    ((GeneratedComponentManagerHolder) context.getApplicationContext()).generatedComponent();
            component.fragmentComponent(this).injectYLVideoFragment((YLVideoFragment) this);
        }
    }
}
