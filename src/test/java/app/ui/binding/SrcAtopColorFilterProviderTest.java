/*
 * Checks that SrcAtopColorFilterProvider, used as the initializer of a Kotlin lazy value, yields a
 * PorterDuffColorFilter in SRC_ATOP mode with the exact color it was given.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SrcAtopColorFilterProviderTest {
    @Test
    public void lazyFilterTintsInIconColor() {
        Lazy<PorterDuffColorFilter> filter = LazyKt.lazy(new SrcAtopColorFilterProvider(0xFF336699));
        assertEquals(new PorterDuffColorFilter(0xFF336699, PorterDuff.Mode.SRC_ATOP), filter.getValue());
    }
}
