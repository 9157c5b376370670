/*
 * Sets the permission manager of YLARCoreBaseFragment from the application's generated component
 * when the fragment attaches. onAttach calls inject, whose body runs once per instance: the
 * injected flag makes a later attach of the same fragment skip the lookup.
 */
package li.yapp.sdk.features.ar.presentation.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import li.yapp.sdk.DaggerBaseApplication_HiltComponents_SingletonC;

/**
 * Base of {@link YLARCoreBaseFragment}, as Hilt generates it: once attached, its @Inject fields
 * are set from the fragment's component.
 */
public abstract class Hilt_YLARCoreBaseFragment extends Fragment {
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The casts need the application to hold a component of this exact type, or a
            // ClassCastException ends the attach.
            DaggerBaseApplication_HiltComponents_SingletonC component = (DaggerBaseApplication_HiltComponents_SingletonC)
                    ((GeneratedComponentManagerHolder) requireActivity().getApplication()).generatedComponent();
            ((YLARCoreBaseFragment) this).setPermissionManager(component.fragmentComponent(this).permissionManagerProvider.get());
        }
    }
}
