// Stand-in for Media3's Bundleable (shortened name f5.h_2) and its creator from a Bundle.
package f5;

import android.os.Bundle;

public interface h_2 {
    interface a_2 {
        h_2 d(Bundle bundle);
    }
}
