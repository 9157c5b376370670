// Stand-in for the view model store lookup of fragment-ktx (shortened name androidx.appcompat.widget.d_2):
// the store of the owner a `by viewModels` owner delegate resolves to, null-checked as Kotlin does.
package androidx.appcompat.widget;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    private d_2() {
    }

    /** The resolved owner's view model store; expression names it when it is null. */
    public static ViewModelStore c(Lazy<?> owner, String expression) {
        ViewModelStore store = v0_2.d(owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
