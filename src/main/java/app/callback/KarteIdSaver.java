/*
 * As an RxJava Completable source, it saves the id of the first KARTE federation in a bootstrap
 * response to the local data source's preferences. As a media3 listener event, it reports a
 * playback error to a PlaybackListener.
 */
package app.callback;

import androidx.media3.common.util.ListenerSet;

import com.newrelic.agent.android.NewRelic;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource;
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON;
import li.yapp.sdk.model.gson.fragmented.YLFederation;

public final class KarteIdSaver implements ListenerSet.Event, CompletableOnSubscribe {
    public final Object first;
    public final Object second;

    public KarteIdSaver(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // In the Completable role first must be the bootstrap JSON and second the data source.
        YLBootstrapJSON bootstrapJson = (YLBootstrapJSON) this.first;
        YLBigBangLocalDataSource localDataSource = (YLBigBangLocalDataSource) this.second;
        YLBigBangLocalDataSource.Companion companion = YLBigBangLocalDataSource.Companion;
        Intrinsics.checkNotNullParameter(bootstrapJson, "$bootstrapJson");
        Intrinsics.checkNotNullParameter(localDataSource, "this$0");
        // Only the federation scan and the preference write sit inside try; the casts and null
        // checks above throw straight out of subscribe.
        try {
            Iterable<YLFederation> federations = bootstrapJson.getFederations();
            ArrayList karteFederations = new ArrayList();
            for (YLFederation federation : federations) {
                // Federations are matched by name against the KARTE name value. Every match is
                // collected, but only the first one is saved.
                if (Intrinsics.areEqual(federation.getName(), YLFederation.Name.KARTE.getValue())) {
                    karteFederations.add(federation);
                }
            }
            // With no match the stored id stays as it was, and the Completable still completes.
            if (!karteFederations.isEmpty()) {
                karteFederations.size();
                localDataSource.preferences.setKarteId(((YLFederation) karteFederations.get(0)).getId());
            }
            emitter.onComplete();
        } catch (Throwable throwable) {
            // The error reaches the emitter first and is then recorded with New Relic, tagged with
            // a fixed errorNo and carrying the bootstrap JSON as data.
            emitter.onError(throwable);
            NewRelic.recordHandledException(throwable, kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("errorNo", "202311-68"), new kotlin.Pair<>("data", bootstrapJson)));
        }
    }

    /**
     * In this role second is cast to PlaybackException, while subscribe casts it to YLBigBangLocalDataSource. An
     * instance built for one role throws ClassCastException in the other.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).onPlayerError((androidx.media3.common.PlaybackException) this.second);
    }
}
