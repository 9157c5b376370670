package app.callback;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.api.YLShopJSON;

import app.ui.callbacks.CursorFunction;

public final class ShopSignatureTask implements i5.o_2.a_2, kb.l_2.a_2, uj.i_2 {
    public final Object first;
    public final Object second;

    public ShopSignatureTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void a(fk.c_2.a_2 emitter) {
        YLShopRemoteDataSource remoteDataSource = (YLShopRemoteDataSource) this.first;
        YLShopJSON shopJson = (YLShopJSON) this.second;
        YLShopRemoteDataSource.Companion companion = YLShopRemoteDataSource.Companion;
        Intrinsics.checkNotNullParameter(remoteDataSource, "this$0");
        Intrinsics.checkNotNullParameter(shopJson, "$json");
        YLShopJSON cachedJson = remoteDataSource.cachedJson;
        kotlin.Unit unit = null;
        // If a cached copy exists, a changed signature replaces the cache and is emitted. An equal
        // signature completes with no value.
        if (cachedJson != null) {
            cachedJson.signature();
            shopJson.signature();
            if (!Intrinsics.areEqual(cachedJson.signature(), shopJson.signature())) {
                remoteDataSource.cachedJson = shopJson;
                emitter.b(shopJson);
            } else {
                emitter.a();
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when nothing was cached, so the first JSON is always cached and
        // emitted.
        if (unit == null) {
            remoteDataSource.cachedJson = shopJson;
            emitter.b(shopJson);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Here first and second are cast to the store types, unlike in a. Each instance fits only
        // one role.
        kb.l_2 store = (kb.l_2) this.first;
        fb.k_2 eventContext = (fb.k_2) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        cb.b_2 encoding = kb.l_2.h;
        store.getClass();
        Long contextId = kb.l_2.c(database, eventContext);
        // With no context row no events can match, so false is returned without querying events.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        SQLiteDatabase storeDatabase = store.b();
        String[] args = {contextId.toString()};
        // LIMIT 1 is enough because only whether a row exists matters.
        return (Boolean) kb.l_2.f(SQLiteInstrumentation.rawQuery(storeDatabase, "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", args), new CursorFunction());
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
