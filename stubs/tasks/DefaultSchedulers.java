// Stand-in for Play services' task executors (their direct one is internal): the default runs
// listeners on the completing thread.
package tasks;

import java.util.concurrent.Executor;

public final class DefaultSchedulers {
    public static final Executor executor = Runnable::run;

    private DefaultSchedulers() {
    }
}
