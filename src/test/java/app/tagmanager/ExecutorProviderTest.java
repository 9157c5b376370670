/*
 * Checks that ExecutorProvider hands back the very same ExecutorService on repeated calls with the
 * application. It also checks that submitted work runs on a thread whose name begins with
 * TagManager-worker-.
 */
package app.tagmanager;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExecutorProviderTest {

    @Test
    public void sharedExecutorRunsTaskOnNamedWorker() throws Exception {
        ExecutorService executor = ExecutorProvider.getExecutor(RuntimeEnvironment.getApplication());
        assertSame(executor, ExecutorProvider.getExecutor(RuntimeEnvironment.getApplication()));
        // The five-second bound on get keeps a stuck worker from hanging the test run.
        String name = executor.submit(() -> Thread.currentThread().getName())
                .get(5, TimeUnit.SECONDS);
        assertTrue(name, name.startsWith("TagManager-worker-"));
    }
}
