// Stand-in for ARCore's UnavailableSdkTooOldException (not served): the installed ARCore needs a newer SDK than the app's.
package com.google.ar.core.exceptions;

public class UnavailableSdkTooOldException extends UnavailableException {
}
