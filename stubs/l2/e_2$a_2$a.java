// Stand-in for a setter of a Compose layout node's value (shortened name l2.e_2$a_2$a).
package l2;

import android.view.View;

public interface e_2$a_2$a {
    void a(View node, Object value);
}
