package app.tagmanager;

/**
 * The context a function is evaluated in.
 */
public final class EvaluationContext {
}
