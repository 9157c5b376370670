// Stand-in for fragment-ktx's view model owner lookup (shortened name androidx.fragment.app.v0_2):
// the view model store owner that a `by viewModels` owner delegate resolves to.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

public final class v0_2 {
    private v0_2() {
    }

    /** The owner the delegate holds, resolved on first use. */
    public static ViewModelStoreOwner d(Lazy<?> owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }
}
