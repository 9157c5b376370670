package app.proto;

/**
 * Session message, written by SessionEncoder.
 */
public final class Session {
}
