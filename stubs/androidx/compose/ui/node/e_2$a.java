// Stand-in for Compose's layout node constructor (shortened name androidx.compose.ui.node.e_2$a).
package androidx.compose.ui.node;

import android.content.Context;
import android.view.ViewGroup;

public interface e_2$a {
    ViewGroup a(Context context);
}
