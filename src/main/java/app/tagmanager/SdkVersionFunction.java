/*
 * Evaluates to the device's API level as a number value, and rejects a null or non-empty argument
 * list with IllegalArgumentException.
 */
package app.tagmanager;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;

import android.os.Build;

/**
 * Function object reporting Build.VERSION.SDK_INT
 */
public final class SdkVersionFunction implements Function {
  @Override public final Value evaluate(EvaluationContext ctx, Value... args) {
    checkArgument(args != null);
    checkArgument(args.length == 0);

    return new NumberValue((double) Build.VERSION.SDK_INT);
  }
}
