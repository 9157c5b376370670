// Stand-in for Firebase's LibraryVersionComponent (shortened name ug.f_2): a version read from the context.
package ug;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 {
        String a(Context context);
    }
}
