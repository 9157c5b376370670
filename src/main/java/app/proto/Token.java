package app.proto;

/**
 * Token message, written by TokenEncoder.
 */
public final class Token {
}
