// Stand-in for Firebase's ComponentContainer (not served): the set of components of a type.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> anInterface);
}
