/*
 * Callback whose two untyped fields are cast according to the interface method called: as a camera
 * host and context when resolving a future, as a request builder and cache observable when
 * subscribed, or as an analytics collector and player for listener events. Calling a method whose
 * pairing does not match the constructor arguments throws ClassCastException.
 */
package app.bridge;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import analytics.AnalyticsCollector;
import app.callback.PlaybackListener;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class MultiTaskRunnable implements CallbackToFutureAdapter.Resolver<Object>, ListenerSet.Event,
		ListenerSet.IterationFinishedEvent, ObservableOnSubscribe<Object> {

	public final Object first;
	public final Object second;

	public MultiTaskRunnable(Object one, Object two) {
		first = one;
		second = two;
	}

	@Override
	public String attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
		CameraHost _this = (CameraHost) first;
		Context context = (Context) second;
		Executor executor = _this.executor;
		// elapsedRealtime is monotonic, so wall-clock changes do not affect the start time.
		long initialization = SystemClock.elapsedRealtime();
		{
			executor.execute(new InitializeRunnable(_this, context, executor, completer, initialization));
		}
		return "CameraX initInternal";
	}

	@Override
	public void subscribe(ObservableEmitter<Object> emitter) {
		Request.Builder builder = (Request.Builder) first;
		RequestCacheObservable _this = (RequestCacheObservable) second;
		/*
		 * Do nothing if the subscriber has already unsubscribed at this point.
		 */
		boolean blocks = emitter.isDisposed();
		if (blocks) {
			return;
		}
		// Built before the try so that the catch block can attach the request to the recorded
		// exception.
		Request request = OkHttp3Instrumentation.build(builder);
		try {
			Call r;
			OkHttpClient client = _this.client;
			// OkHttpClient instances get an instrumented call; any other client type falls through
			// to a plain newCall.
			if (client instanceof OkHttpClient) {
				r = OkHttp3Instrumentation.newCall(client, request);
			} else {
				r = client.newCall(request);
			}
			// execute() blocks the subscribing thread until a response arrives; an IOException
			// lands in the catch and reaches the emitter as an error.
			Response response = r.execute();
			// Only 2xx responses are emitted, followed by completion; any other status produces an
			// error and the response is not emitted.
			boolean _continue = response.isSuccessful();
			if (_continue) {
				emitter.onNext(response);
				emitter.onComplete();
			} else {
				emitter.onError(new java.lang.Throwable("Cant connect"));
			}
		} catch (java.lang.Exception e) {
			// Each failure is both sent downstream and recorded as a handled exception, tagged
			// with a fixed error code and the request.
			emitter.onError(e);
			NewRelic.recordHandledException(e,
					MapsKt.mapOf(new Pair<>("errorNo", "202311-79"), new Pair<>("data", request)));
		}
	}

	/**
	 * Wraps the flag set and the collector's event times into a batch and hands it, with the
	 * player, to the listener.
	 */
	@Override
	public void invoke(Object listener, FlagSet eventLists) {
		AnalyticsCollector _this = (AnalyticsCollector) first;
		Player event = (Player) second;
		((PlaybackListener) listener).onEvents(event, new PlaybackListener.EventBatch(eventLists, _this.eventTimes));
	}

	/**
	 * Only dereferences the listener, so a null listener throws NullPointerException; nothing else
	 * happens.
	 */
	@Override
	public void invoke(Object listener) {
		((PlaybackListener) listener).getClass();
	}
}
