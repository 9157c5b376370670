/*
 * Checks how RefreshPolicy spreads refresh delays between a 1000 and 5000 ms range. The forbidden
 * and successful counts kept in its preferences set an upper bound that moves from the minimum
 * toward the maximum as the forbidden share grows. Each delay is at least zero and below that
 * bound. Zero or negative counts keep the bound at the minimum.
 */
package app.tagmanager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RefreshPolicyTest {
    private final RefreshPolicy policy =
            new RefreshPolicy(RuntimeEnvironment.getApplication(), "GTM-TEST");

    /**
     * Writes both counters with commit, which is synchronous, so the next computeRefreshDelay call
     * already sees them.
     */
    private void store(long forbidden, long successes) {
        policy.getPreferences().edit()
                .putLong("FORBIDDEN_COUNT", forbidden)
                .putLong("SUCCESSFUL_COUNT", successes)
                .commit();
    }

    /** Returns the largest of many delays, checking each is within [0, bound). */
    private long maxDelay(long bound) {
        long max = 0;
        // Three hundred draws make it very likely that one lands close to the bound, which the
        // callers test with their lower thresholds.
        for (int i = 0; i < 300; i++) {
            long delay = policy.computeRefreshDelay(1000, 5000);
            assertTrue(delay >= 0 && delay < bound);
            max = Math.max(max, delay);
        }
        return max;
    }

    @Test
    public void boundGrowsWithShareOfForbiddenResponses() {
        // 3 forbidden, 0 successes: bound 1000 + 4000 * 3/4 = 4000.
        store(3, 0);
        assertTrue(maxDelay(4000) > 3000);
        // 1 forbidden, 2 successes: bound 1000 + 4000 * 1/4 = 2000.
        store(1, 2);
        assertTrue(maxDelay(2000) > 1000);
    }

    @Test
    public void noOrNegativeCountsKeepBoundAtMinimum() {
        maxDelay(1000);
        store(-5, -5);
        maxDelay(1000);
    }
}
