// Stand-in for Firebase's LibraryVersionComponent (kept with the platform-info stand-ins beside it): a version read from the context.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    private LibraryVersionComponent() {
    }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
