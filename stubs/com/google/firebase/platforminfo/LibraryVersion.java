// Stand-in for Firebase's LibraryVersion (kept with the platform-info stand-ins beside it): one library's name and version.
package com.google.firebase.platforminfo;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
