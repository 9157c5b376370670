/*
 * Implements five callback interfaces, and the one in use decides what first and second must hold.
 * As an RxJava Consumer it shows a bio dialog from a fragment's context. As a SQLiteEventStore
 * function it loads a batch of persisted events for a transport context and attaches their
 * metadata. As a critical section it asks an uploader's event store for a batch, and as a PDF
 * download listener it stores the file on a PDF fragment and emits its file URI. Only invoke reads
 * kind.
 */
package app.callback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.view.YLBaseFragment;
import li.yapp.sdk.core.util.YLNetworkUtil;
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;
import li.yapp.sdk.model.gson.fragmented.YLBioJSON;

import app.bridge.MetadataCollector;

public final class FragmentCallback implements ListenerSet.Event, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Consumer, YLNetworkUtil.OnDownloadPDF {
    public final int kind;
    public final Object first;
    public final Object second;

    public FragmentCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        // In the Consumer role first is a YLBaseFragment, which may be null, and second is the
        // Context.
        Fragment fragment = (YLBaseFragment) this.first;
        Context context = (Context) this.second;
        YLBioJSON json = (YLBioJSON) obj;
        Intrinsics.checkNotNullParameter(context, "$context");
        // A null fragment still shows the dialog, while a fragment that is not added to an
        // activity skips it.
        if (fragment == null || fragment.isAdded()) {
            androidx.fragment.app.DialogFragment dialog = YLTelreTorDialog.Companion.newInstance(json.getFeed());
            // Only a FragmentActivity context supplies the fragment manager needed here; any other
            // context drops the dialog without an error.
            if (context instanceof androidx.fragment.app.FragmentActivity) {
                FragmentManager supportFragmentManager = ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // Drop a dialog that is still showing before adding the new one.
                Fragment existing = supportFragmentManager.findFragmentByTag("bio-callback-dialog");
                if (existing != null) {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(existing);
                    // commit queues the removal, and show queues its own add after it, so the old
                    // dialog goes before the new one appears under the same tag.
                    transaction.commit();
                }
                dialog.show(supportFragmentManager, "bio-callback-dialog");
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // In this role first is the store and second the transport context whose events are
        // loaded; obj is the open database.
        SQLiteEventStore store = (SQLiteEventStore) this.first;
        TransportContext eventContext = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        ArrayList arrayList = new ArrayList();
        // An unknown context leaves the list empty, but the metadata query below still runs.
        Long contextId = SQLiteEventStore.getTransportContextId(database, eventContext);
        if (contextId != null) {
            // The number of event rows read is capped by the store's load batch size, passed as the query's LIMIT.
            String limit = String.valueOf(store.config.getLoadBatchSize());
            // The cursor is handed to an EventRowReader together with arrayList, the list this
            // method returns.
            SQLiteEventStore.tryWithCursor(SQLiteInstrumentation.query(database, "events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, limit), new EventRowReader(store, arrayList, eventContext));
        }
        HashMap map = new HashMap();
        // Builds the id list inline: ids 4, 7 and 9 give event_id IN (4,7,9), and an empty list
        // gives event_id IN ().
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            selection.append(((PersistedEvent) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // MetadataCollector receives map, which is then read as event id to a Set of Metadata.
        SQLiteEventStore.tryWithCursor(SQLiteInstrumentation.query(database, "event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new MetadataCollector(4, map));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            // Events with no metadata entry stay in the list unchanged.
            if (map.containsKey(event.getId())) {
                EventInternal.Builder builder = event.getEvent().toBuilder();
                Iterator it = ((Set) map.get(event.getId())).iterator();
                while (it.hasNext()) {
                    SQLiteEventStore.Metadata metadata = (SQLiteEventStore.Metadata) it.next();
                    builder.addMetadata(metadata.key, metadata.value);
                }
                // The rebuilt event replaces the original in place and keeps its id, transport
                // context and list position.
                listIterator.set(PersistedEvent.create(event.getId(), event.getTransportContext(), builder.build()));
            }
        }
        return arrayList;
    }

    @Override
    public final Object execute() {
        // In this role first is an Uploader, and its event store's loadBatch does the loading for
        // the context in second.
        return ((Uploader) this.first).eventStore.loadBatch((TransportContext) this.second);
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches only cast the listener, so kind makes no difference to the outcome.
        int i = this.kind;
        PlaybackListener listener = (PlaybackListener) obj;
        switch (i) {
            case 0:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final void onDownload(File file) {
        // In this role first is the PDF fragment and second the emitter that receives the path.
        YLPDFFragment pdfFragment = (YLPDFFragment) this.first;
        ObservableEmitter subscriber = (ObservableEmitter) this.second;
        Intrinsics.checkNotNullParameter(pdfFragment, "this$0");
        Intrinsics.checkNotNullParameter(subscriber, "$subscriber");
        Intrinsics.checkNotNullParameter(file, "file");
        // pdfFile is assigned before the path is emitted, so code that reacts to onNext sees the
        // field already set.
        pdfFragment.pdfFile = file;
        String path = "file://" + file.getPath();
        subscriber.onNext(path);
    }
}
