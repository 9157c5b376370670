// Stand-in for the renamed helpers that give Room its coroutine dispatchers and Hilt its
// application component, handing on to Room's executors and Hilt.
package core;

import android.content.Context;

import androidx.room.RoomDatabase;

import dagger.hilt.android.internal.Contexts;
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

    /** The application, which holds the Hilt component. */
    public static Object applicationComponent(Context context) {
        return Contexts.getApplication(context);
    }
}
