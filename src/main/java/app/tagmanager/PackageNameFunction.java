/*
 * Evaluates to a string value holding the stored context's package name, and accepts only an
 * empty, non-null argument list; any other input fails checkArgument with
 * IllegalArgumentException.
 */
package app.tagmanager;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;

import android.content.Context;

/**
 * Function object returning the application's package name.
 */
public final class PackageNameFunction implements Function {
  public final Context context;

  public PackageNameFunction(Context context) {
    this.context = context;
  }

  @Override
  public final Value evaluate(EvaluationContext ctx, Value... args) {
    checkArgument(args != null);
    checkArgument(args.length == 0);

    return new StringValue(context.getPackageName());
  }
}
