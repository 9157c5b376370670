package app.proto;

/**
 * Request message, written by RequestEncoder.
 */
public final class Request {
}
