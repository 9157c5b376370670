// Stand-in for Firebase's DefaultUserAgentPublisher (the code calls its package-private constructor): the user
// agent made of the libraries' names and versions.
package com.google.firebase.platforminfo;

import java.util.Set;

public final class DefaultUserAgentPublisher {
    public final Set<LibraryVersion> libraryVersions;
    public final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

    public DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar gamesSDKRegistrar) {
        this.libraryVersions = libraryVersions;
        this.gamesSDKRegistrar = gamesSDKRegistrar;
    }
}
