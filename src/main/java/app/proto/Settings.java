package app.proto;

/**
 * Settings message, written by SettingsEncoder.
 */
public final class Settings {
}
