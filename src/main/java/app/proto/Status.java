package app.proto;

/**
 * Status message, written by StatusEncoder.
 */
public final class Status {
}
