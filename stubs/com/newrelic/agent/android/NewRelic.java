// Stand-in for New Relic's agent (monitoring, not served): records nothing; the app runs as without it.
package com.newrelic.agent.android;

import java.util.Map;

public final class NewRelic {
    private NewRelic() {
    }

    /** Would report a handled exception with its attributes; false: nothing is recorded. */
    public static boolean recordHandledException(Throwable throwable, Map<String, ?> attributes) {
        return false;
    }

    /** Would start timing an interaction; its id. */
    public static String startInteraction(String actionName) {
        return actionName;
    }
}
