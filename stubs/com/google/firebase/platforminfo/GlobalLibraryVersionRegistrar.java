// Stand-in for Firebase's GlobalLibraryVersionRegistrar (not served; the code sets its private
// instance itself): the shared registrar.
package com.google.firebase.platforminfo;

public final class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;
}
