// Stand-in for Play services' task executors (shortened name): the default runs listeners on the
// completing thread.
package tasks;

public final class DefaultSchedulers {
    public static final Scheduler scheduler = Runnable::run;

    private DefaultSchedulers() {
    }
}
