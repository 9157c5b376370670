// Stand-in for the renamed helpers that give Room its coroutine dispatchers, handing on to Room's
// executors.
package core;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class CoreUtils {
    private CoreUtils() {
    }

    /** Runs queries on the database's query executor. */
    public static CoroutineDispatcher queryDispatcher(RoomDatabase db) {
        return ExecutorsKt.from(db.getQueryExecutor());
    }

    /** Runs transactions on the database's transaction executor. */
    public static CoroutineDispatcher transactionDispatcher(RoomDatabase db) {
        return ExecutorsKt.from(db.getTransactionExecutor());
    }
}
