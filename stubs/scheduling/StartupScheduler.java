// Stand-in for the transport runtime's WorkInitializer (renamed scheduling.StartupScheduler): at
// start, each context with stored events is scheduled for upload.
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class StartupScheduler {
    public final SQLiteEventStore eventStore;
    public final Scheduler scheduler;

    public StartupScheduler(SQLiteEventStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    /** Runs the scheduling alone, as the guard's critical section. */
    public void ensureContextsScheduled() {
        // Runs inline; WorkInitializer hands this to its executor.
        synchronized (StartupScheduler.class) {
            new app.ui.callbacks.CallbackDispatcher(0, this).execute();
        }
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attemptNumber);
    }
}
