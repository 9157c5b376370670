// Stand-in for kotlinx-coroutines' thread-local event loop (renamed async.ThreadLocalEventLoop),
// handing on to it.
package async;

import kotlinx.coroutines.EventLoop;

public final class ThreadLocalEventLoop {
    private ThreadLocalEventLoop() {
    }

    /** This thread's event loop, made on first use. */
    public static EventLoop getEventLoop() {
        return kotlinx.coroutines.ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
    }
}
