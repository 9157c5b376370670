/*
 * Checks two functions that take no arguments and read the running environment: one yields the
 * application's package name and the other the SDK API level. Both results are read back as
 * strings through ValueUtils.asString. Each function must reject any argument with
 * IllegalArgumentException.
 */
package app.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextFunctionsTest {
    private final EvaluationContext ctx = new EvaluationContext();

    @Test
    public void packageNameFunctionReturnsAppPackage() {
        Context context = RuntimeEnvironment.getApplication();
        PackageNameFunction function = new PackageNameFunction(context);
        assertEquals("li.yapp.sdk", ValueUtils.asString(function.evaluate(ctx)));
        assertThrows(IllegalArgumentException.class,
                () -> function.evaluate(ctx, new StringValue("x")));
        // A null argument array counts as a wrong call, not as zero arguments, so it is rejected
        // as well.
        assertThrows(IllegalArgumentException.class,
                () -> function.evaluate(ctx, (Value[]) null));
    }

    @Test
    public void sdkVersionFunctionReturnsApiLevel() {
        SdkVersionFunction function = new SdkVersionFunction();
        assertEquals("35", ValueUtils.asString(function.evaluate(ctx)));
        assertThrows(IllegalArgumentException.class,
                () -> function.evaluate(ctx, new NumberValue(1)));
    }
}
