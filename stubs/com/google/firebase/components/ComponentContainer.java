// Stand-in for Firebase's ComponentContainer (kept with the platform-info stand-ins beside it): the set of components of a type.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> anInterface);
}
