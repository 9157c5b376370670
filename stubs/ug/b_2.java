// Stand-in for Firebase's DefaultUserAgentPublisher (shortened name ug.b_2): the user agent made of
// the libraries' names and versions.
package ug;

import java.util.Set;

public final class b_2 {
    public final Set<d_2> libraries;
    public final c_2 registrar;

    public b_2(Set<d_2> libraries, c_2 registrar) {
        this.libraries = libraries;
        this.registrar = registrar;
    }
}
