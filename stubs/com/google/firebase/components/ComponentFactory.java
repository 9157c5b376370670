// Stand-in for Firebase's ComponentFactory (kept with the platform-info stand-ins beside it): makes a component from its container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
