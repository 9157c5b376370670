package app.tagmanager;

/**
 * A tag manager function: computes a value from its argument values.
 */
public interface Function {
    /**
     * args may be empty, since the varargs form allows a call with no arguments.
     */
    Value evaluate(EvaluationContext ctx, Value... args);
}
