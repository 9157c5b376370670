package app.proto;

/**
 * Client message, written by ClientEncoder.
 */
public final class Client {
}
