// Stand-in for ARCore's Config (not served): a session's settings, none of which the app sets.
package com.google.ar.core;

public class Config {
    public Config(Session session) {
    }
}
