// Stand-in for ARCore's UnavailableDeviceNotCompatibleException (not served): the device can't run ARCore.
package com.google.ar.core.exceptions;

public class UnavailableDeviceNotCompatibleException extends UnavailableException {
}
