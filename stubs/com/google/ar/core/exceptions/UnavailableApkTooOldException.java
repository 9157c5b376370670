// Stand-in for ARCore's UnavailableApkTooOldException (not served): the installed ARCore is too old.
package com.google.ar.core.exceptions;

public class UnavailableApkTooOldException extends UnavailableException {
}
