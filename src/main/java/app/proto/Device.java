package app.proto;

/**
 * Device message, written by DeviceEncoder.
 */
public final class Device {
}
