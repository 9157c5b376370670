package app.proto;

/**
 * Error details message, written by ErrorEncoder.
 */
public final class ErrorDetails {
}
