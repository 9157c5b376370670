package app.proto;

/**
 * Profile message, written by ProfileEncoder.
 */
public final class Profile {
}
