// Stand-in for the executor a task's listeners run on (shortened name).
package tasks;

import java.util.concurrent.Executor;

public interface Scheduler extends Executor {
}
