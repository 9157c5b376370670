// Stand-in for Firebase's GlobalLibraryVersionRegistrar (the code sets its private
// instance and calls its package-private constructor, which the served class keeps): the shared registrar.
package com.google.firebase.platforminfo;

public final class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;
}
