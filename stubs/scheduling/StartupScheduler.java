// Stand-in for the transport runtime's WorkInitializer (renamed scheduling.StartupScheduler): at
// start, each context with stored events is scheduled for upload.
package scheduling;

import runtime.TransportContext;

public final class StartupScheduler {
    public final kb.l_2 eventStore;
    public final Scheduler scheduler;

    public StartupScheduler(kb.l_2 eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    public void ensureContextsScheduled() {
        transport.SynchronizationGuard.runCriticalSection(new app.ui.callbacks.CallbackDispatcher(0, this));
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attemptNumber);
    }
}
