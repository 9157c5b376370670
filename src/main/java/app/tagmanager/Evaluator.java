package app.tagmanager;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

/**
 * Evaluates argument values within a context.
 */
public final class Evaluator {
    private Evaluator() {
    }

    /** Numbers, strings and internal types are already evaluated and stand for themselves. */
    public static Value evaluate(EvaluationContext ctx, Value value) {
        // A null value throws NullPointerException instead of being returned.
        return checkNotNull(value);
    }
}
