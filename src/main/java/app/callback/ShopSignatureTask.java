/*
 * Plays two roles over one pair of fields. As an RxJava Maybe source it compares a newly fetched
 * shop JSON with the data source's cached copy by signature, and it caches and emits the new one
 * only when the signatures differ or nothing is cached. As a SQLiteEventStore function it reports
 * whether any event is stored for a transport context. invoke only casts the listener.
 */
package app.callback;

import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.api.YLShopJSON;

import app.ui.callbacks.CursorFunction;

public final class ShopSignatureTask implements ListenerSet.Event, SQLiteEventStore.Function, MaybeOnSubscribe<Object> {
    public final Object first;
    public final Object second;

    public ShopSignatureTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void subscribe(MaybeEmitter<Object> emitter) {
        // In the Maybe role first must be the remote data source and second the new JSON.
        YLShopRemoteDataSource remoteDataSource = (YLShopRemoteDataSource) this.first;
        YLShopJSON shopJson = (YLShopJSON) this.second;
        YLShopRemoteDataSource.Companion companion = YLShopRemoteDataSource.Companion;
        Intrinsics.checkNotNullParameter(remoteDataSource, "this$0");
        Intrinsics.checkNotNullParameter(shopJson, "$json");
        YLShopJSON cachedJson = remoteDataSource.cachedJson;
        kotlin.Unit unit = null;
        // cachedJson is read once into a local, so the comparison uses the cache as it was at
        // entry.
        if (cachedJson != null) {
            cachedJson.signature();
            shopJson.signature();
            // Equal signatures complete the Maybe empty and keep the cache, while different ones
            // replace the cache before emitting the new JSON.
            if (!Intrinsics.areEqual(cachedJson.signature(), shopJson.signature())) {
                remoteDataSource.cachedJson = shopJson;
                emitter.onSuccess(shopJson);
            } else {
                emitter.onComplete();
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when nothing was cached, so this is the first-load path: it caches
        // the JSON and emits it.
        if (unit == null) {
            remoteDataSource.cachedJson = shopJson;
            emitter.onSuccess(shopJson);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Here first and second are cast to the store types, unlike in subscribe. Each instance fits only
        // one role.
        SQLiteEventStore store = (SQLiteEventStore) this.first;
        TransportContext eventContext = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        Long contextId = SQLiteEventStore.getTransportContextId(database, eventContext);
        // A context with no id has no events, so false is returned without running the second
        // query.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // This query runs on store.getDb(), not on the database passed in as obj.
        SQLiteDatabase storeDatabase = store.getDb();
        String[] args = {contextId.toString()};
        // LIMIT 1 makes the query only check whether a row exists, and CursorFunction's result is
        // cast to the Boolean returned.
        return (Boolean) SQLiteEventStore.tryWithCursor(SQLiteInstrumentation.rawQuery(storeDatabase, "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args), new CursorFunction());
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
