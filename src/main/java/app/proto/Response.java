package app.proto;

/**
 * Response message, written by ResponseEncoder.
 */
public final class Response {
}
