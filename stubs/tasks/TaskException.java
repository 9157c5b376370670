// Stand-in for Play services' RuntimeExecutionException (shortened name): a failed task's cause.
package tasks;

public final class TaskException extends RuntimeException {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
