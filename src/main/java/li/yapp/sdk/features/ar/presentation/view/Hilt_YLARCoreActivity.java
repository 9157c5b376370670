package li.yapp.sdk.features.ar.presentation.view;

import androidx.fragment.app.FragmentActivity;

/** Base of {@link YLARCoreActivity}, as Hilt generates it: the activity has no @Inject fields to set. */
public abstract class Hilt_YLARCoreActivity extends FragmentActivity {
}
