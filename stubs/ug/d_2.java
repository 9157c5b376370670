// Stand-in for Firebase's LibraryVersion (shortened name ug.d_2): one library's name and version.
package ug;

public final class d_2 {
    public final String name;
    public final String version;

    public d_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
