package app.tagmanager;

/**
 * A value handled by tag manager functions: a number, a string or an internal type.
 */
public abstract class Value {
}
