// Stand-in for ARCore's CameraNotAvailableException (not served): the camera is in use elsewhere.
package com.google.ar.core.exceptions;

public class CameraNotAvailableException extends Exception {
}
