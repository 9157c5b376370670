/*
 * Injects the review dialog's @Inject fields on its first attach: the application context is cast
 * to the holder of the app's component, whose fragment component fills the fields.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import li.yapp.sdk.DaggerBaseApplication_HiltComponents_SingletonC;

/**
 * Base of {@link YappliReviewDialogFragment}, as Hilt generates it: once attached, its @Inject
 * fields are set from the app's component.
 */
public abstract class Hilt_YappliReviewDialogFragment extends BottomSheetDialogFragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag keeps a later reattach from injecting again.
        if (!injected) {
            injected = true;
            // Throws ClassCastException when the application is not a component holder.
            DaggerBaseApplication_HiltComponents_SingletonC component = (DaggerBaseApplication_HiltComponents_SingletonC)
                    ((GeneratedComponentManagerHolder) context.getApplicationContext()).generatedComponent();
            component.fragmentComponent(this).injectYappliReviewDialogFragment((YappliReviewDialogFragment) this);
        }
    }
}
