package app.proto;

/**
 * Base of the multimap implementations.
 */
public abstract class BaseMultimap implements MultimapView {
}
