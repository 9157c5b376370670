// Stand-in for fragment's FragmentResultListener (shortened name h0_2), handing on to the served one.
package androidx.fragment.app;

import android.os.Bundle;

public interface h0_2 extends FragmentResultListener {
    void a(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        a(result, requestKey);
    }
}
