// Stand-in for ARCore's UnavailableArcoreNotInstalledException (not served): ARCore is not installed.
package com.google.ar.core.exceptions;

public class UnavailableArcoreNotInstalledException extends UnavailableException {
}
