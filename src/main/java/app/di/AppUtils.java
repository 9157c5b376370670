/*
 * Collects unrelated helpers: Room query execution that runs inline inside an open transaction and
 * otherwise switches to the database's dispatchers, structural equality of Kotlin reflection
 * types, stream reading, US-locale date formats, split APK naming, and a coroutine yield. The
 * class also implements several callback interfaces, so one stateless instance can act as a SQLite
 * helper factory, a flag value source, a supertype neighbour function for DFS, a plugin component
 * factory and a failure listener. equalTypes and equalSimpleTypes recurse into each other for type
 * arguments. Failures from Room callables are rethrown unchanged through sneakyThrow.
 */
package app.di;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.room.CallInContext;
import androidx.room.CancelQuery;
import androidx.room.ResumeWithCall;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.internal.measurement.FlagHolder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import async.ThreadLocalEventLoop;
import kotlinx.coroutines.YieldContext;

import id.ValueSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import li.yapp.sdk.R;

import types.SimpleType;

import androidx.room.CoroutinesRoomKt;

/**
 * The class has no instance fields, so the five singleton instances below behave identically;
 * which method runs depends only on the interface the caller uses, and the two create overloads
 * are told apart by argument type.
 */
public final class AppUtils implements ComponentFactory, ValueSource, com.google.android.gms.tasks.OnFailureListener,
        DFS.Neighbors, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils SHARED = new AppUtils();
    public static final kotlin.coroutines.Continuation[] EMPTY_CONTINUATIONS = new kotlin.coroutines.Continuation[0];
    public static final AppUtils DEFAULT = new AppUtils();
    /**
     * Paired by index with USER_PROPERTY_SHORT_NAMES, each holding fifteen entries;
     * ga_session_number and session_number both map to _sno, and ga_session_id and session_id both
     * map to _sid.
     */
    public static final String[] USER_PROPERTY_NAMES = {"firebase_last_notification", "first_open_time",
            "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
            "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads",
            "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] USER_PROPERTY_SHORT_NAMES = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi",
            "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    public static final int[] PREVIEW_VIEW_ATTRS = {R.attr.implementationMode, R.attr.scaleType};
    public static final AppUtils COMMON = new AppUtils();
    public static final AppUtils GLOBAL = new AppUtils();
    public static final graphics.Scale UNIT_SCALE = new graphics.Scale(1.0F, 1.0F);

    /**
     * Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException when
     * an exception is asked to suppress itself; the actual call goes through the platform
     * implementation object.
     */
    public static final void addSuppressed(Throwable e, Throwable exception) {
        Intrinsics.checkNotNullParameter(e, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (e != exception) {
            platform.Platforms.IMPLEMENTATION.addSuppressed(e, exception);
        }
    }

    public static final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations composeAnnotations(kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations first,
            kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        // Avoids wrapping when one side is empty: empty plus X returns X, X plus empty returns X
        // itself, and only two non-empty sets are combined into a CompositeAnnotations.
        if (first.isEmpty()) {
            first = second;
        } else if (!second.isEmpty()) {
            first = new kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations(first, second);
        }
        return first;
    }

    // Returns the mutable counterpart of a read-only collection class.
    public static kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor readOnlyToMutable(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor) {
        kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe fqName = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqName(descriptor);
        kotlin.reflect.jvm.internal.impl.name.FqName mutableName = JavaToKotlinClassMap.INSTANCE.readOnlyToMutable(fqName);
        // A null mapping means the class is not a read-only collection known to
        // JavaToKotlinClassMap; otherwise the mutable class is looked up in the descriptor's own
        // built-ins.
        if (mutableName == null) {
            throw new IllegalArgumentException("Given class " + descriptor + " is not a read-only collection");
        }
        return DescriptorUtilsKt.getBuiltIns(descriptor).getBuiltInClassByFqName(mutableName);
    }

    public static final Object executeCancellable(androidx.room.RoomDatabase db, CancellationSignal signal,
            Callable callable, kotlin.coroutines.Continuation continuation) {
        try {
            Object result;
            // Inside an open transaction, the callable runs inline on the calling thread and its
            // value is returned without suspending.
            if (db.isOpenInternal() && db.inTransaction()) {
                result = callable.call();
            } else {
                kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutinesRoomKt.getQueryDispatcher(db);
                // Wraps the intercepted caller continuation so it can be resumed from the launched
                // job and can react to the caller's cancellation.
                CancellableContinuationImpl<Object> cancellable = new CancellableContinuationImpl<>(
                        IntrinsicsKt.intercepted(continuation), 1);
                cancellable.initCancellability();
                // The query runs in GlobalScope on Room's query dispatcher; ResumeWithCall
                // receives the continuation so the callable's result can be delivered back to the
                // caller.
                Job job = BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT,
                        new ResumeWithCall(callable, cancellable, null));
                // On cancellation of the caller, CancelQuery receives both the signal and the
                // launched job, tying the database query to coroutine cancellation.
                cancellable.invokeOnCancellation(new CancelQuery(signal, job));
                // getResult returns COROUTINE_SUSPENDED while the job is still running, which
                // makes this function suspend; a value that was already delivered is returned
                // directly.
                result = cancellable.getResult();
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any failure, including checked exceptions from callable.call(), without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static final Object execute(androidx.room.RoomDatabase db, Callable callable,
            kotlin.coroutines.Continuation continuation) {
        try {
            Object result;
            if (db.isOpenInternal() && db.inTransaction()) {
                result = callable.call();
            } else {
                // Outside a transaction, the callable runs through withContext on the transaction
                // dispatcher, with no cancellation signal, unlike executeCancellable.
                result = BuildersKt.withContext(CoroutinesRoomKt.getTransactionDispatcher(db),
                        new CallInContext(callable, null), continuation);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object fromApplication(Context context, Class entryPoint) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Always resolves through the application context, so an activity or service context
        // yields the same application-level entry point.
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), entryPoint);
    }

    /**
     * Style values follow java.text.DateFormat: 0 is FULL, 1 LONG, 2 MEDIUM and 3 SHORT, and
     * anything else throws IllegalArgumentException. For example, (2, 3) builds "MMM d, yyyy h:mm
     * a". Locale.US fixes English month and day names regardless of the device locale.
     */
    public static SimpleDateFormat dateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        if (dateStyle != 0) {
            if (dateStyle != 1) {
                if (dateStyle != 2) {
                    if (dateStyle != 3) {
                        throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
                    }
                    datePattern = "M/d/yy";
                } else {
                    datePattern = "MMM d, yyyy";
                }
            } else {
                datePattern = "MMMM d, yyyy";
            }
        } else {
            datePattern = "EEEE, MMMM d, yyyy";
        }
        StringBuilder dateBuilder = builder.append(datePattern).append(" ");
        String timePattern;
        // The FULL and LONG time styles share a single pattern that adds the time zone.
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle != 2) {
                if (timeStyle != 3) {
                    throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
                }
                timePattern = "h:mm a";
            } else {
                timePattern = "h:mm:ss a";
            }
        } else {
            timePattern = "h:mm:ss a z";
        }
        String pattern = dateBuilder.append(timePattern).toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor mapJavaToKotlin(AppUtils utils, kotlin.reflect.jvm.internal.impl.name.FqName fqName,
            KotlinBuiltIns builtIns) {
        // getClass() serves only as a null check on utils, throwing NullPointerException if it is
        // null.
        utils.getClass();
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        kotlin.reflect.jvm.internal.impl.name.ClassId classId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fqName);
        // Returns null when fqName has no Kotlin built-in counterpart.
        return classId != null ? builtIns.getBuiltInClassByFqName(classId.asSingleFqName()) : null;
    }

    /**
     * Collects every line into a new list and always closes the reader. On failure, closeFinally
     * closes it and adds any close error as suppressed, and the original exception propagates.
     */
    public static final ArrayList readLines(BufferedReader reader) {
        ArrayList<String> list = new ArrayList<>();
        text.LineCollector collector = new text.LineCollector(list);
        try {
            for (Iterator iterator = TextStreamsKt.lineSequence(reader)
                    .iterator(); iterator.hasNext();) {
                Object line = iterator.next();
                collector.invoke(line);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(reader, e);
            }
        }
        CloseableKt.closeFinally(reader, null);
        return list;
    }

    /**
     * Copies the reader into a string in 8192-char chunks until read returns -1. The reader is
     * left open for the caller to close, and an empty stream gives an empty string.
     */
    public static final String readText(InputStreamReader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        String result = writer.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static int round(float value) {
        // Rounds half away from zero by shifting half a unit toward the sign and truncating: 2.5
        // gives 3, -2.5 gives -3 and 2.4 gives 2.
        return (int) (value + (value < 0.0F ? -0.5F : 0.5F));
    }

    public static boolean equalSimpleTypes(typesystem.TypeSystemContext context, typesystem.SimpleTypeMarker first,
            typesystem.SimpleTypeMarker second) {
        // Cheap checks run first: equal argument counts, the same nullable mark, both or neither
        // definitely-not-null, and equal type constructors. Any mismatch returns false before the
        // arguments are examined.
        if (context.argumentsCount(first) == context.argumentsCount(second)
                && context.isMarkedNullable(first) == context.isMarkedNullable(second)
                && (context.asDefinitelyNotNullType(first) == null ? 1 : 0) == (context
                        .asDefinitelyNotNullType(second) == null ? 1 : 0)
                && context.isEqualTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))) {
            // identicalArguments is a fast path; otherwise the arguments are compared one by one.
            if (context.identicalArguments(first, second)) {
                return true;
            }
            int count = context.argumentsCount(first);
            for (int index = 0; index < count; index++) {
                typesystem.TypeArgumentMarker argument = context.getArgument(first, index);
                typesystem.TypeArgumentMarker otherArgument = context.getArgument(second, index);
                // A star projection matches only another star projection, and two stars count as
                // equal without any look at variance or type.
                if (context.isStarProjection(argument) != context.isStarProjection(otherArgument)) {
                    return false;
                }
                if (!context.isStarProjection(argument)) {
                    if (context.getVariance(argument) != context.getVariance(otherArgument)) {
                        return false;
                    }
                    // Non-star arguments need the same variance and recursively equal types
                    // through equalTypes.
                    if (!equalTypes(context, context.getType(argument), context.getType(otherArgument))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static boolean equalTypes(typesystem.TypeSystemContext context, typesystem.KotlinTypeMarker first,
            typesystem.KotlinTypeMarker second) {
        boolean equal = true;
        if (first == second) {
            return true;
        }
        SimpleType simple = context.asSimpleType(first);
        SimpleType otherSimple = context.asSimpleType(second);
        // Two simple types compare structurally, and two flexible types must agree on both their
        // lower and upper bounds. A simple type never equals a flexible one, and any other mix
        // returns false.
        if (simple != null && otherSimple != null) {
            return equalSimpleTypes(context, simple, otherSimple);
        }
        types.FlexibleType flexible = context.asFlexibleType(first);
        types.FlexibleType otherFlexible = context.asFlexibleType(second);
        if (flexible != null && otherFlexible != null) {
            return !equalSimpleTypes(context, context.lowerBound(flexible), context.lowerBound(otherFlexible))
                    || !equalSimpleTypes(context, context.upperBound(flexible), context.upperBound(otherFlexible))
                            ? false
                            : equal;
        }
        return false;
    }

    public static int sum(int[] values) {
        // An empty array gives 0; the int total wraps on overflow without any error.
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    // Yields the current coroutine: redispatches it, or runs pending unconfined work first.
    public static final Object yieldNow(kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        kotlin.coroutines.CoroutineContext context = continuation.getContext();
        // Throws CancellationException if the coroutine's job is already cancelled, so yielding
        // doubles as a cancellation check.
        JobKt.ensureActive(context);
        kotlin.coroutines.Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        kotlinx.coroutines.internal.DispatchedContinuation dispatched;
        if (intercepted instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            dispatched = (kotlinx.coroutines.internal.DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Object result;
        // Without a DispatchedContinuation there is no dispatcher to yield to, so Unit is returned
        // at once.
        if (dispatched == null) {
            result = kotlin.Unit.INSTANCE;
        } else {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = dispatched.dispatcher;
            boolean dispatchNeeded = dispatcher.isDispatchNeeded(context);
            int suspended = 1;
            // Queues the continuation on its dispatcher with Unit as its resume value; the caller
            // suspends until the dispatcher runs it.
            if (dispatchNeeded) {
                dispatched._state = kotlin.Unit.INSTANCE;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(context, dispatched);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                // Even when no dispatch is needed, the dispatcher is still asked to dispatch, with
                // a YieldContext added; the Unconfined dispatcher marks dispatcherWasUnconfined
                // instead of queuing, and the branches below detect that.
                YieldContext yieldContext = new YieldContext();
                kotlin.coroutines.CoroutineContext yieldingContext = context.plus(yieldContext);
                kotlin.Unit unit = (kotlin.Unit) (dispatched._state = kotlin.Unit.INSTANCE);
                dispatched.resumeMode = 1;
                dispatcher.dispatch(yieldingContext, dispatched);
                if (yieldContext.dispatcherWasUnconfined) {
                    EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                    // With no pending unconfined work there is nothing to yield to, so the
                    // coroutine continues without suspending.
                    if (!eventLoop.isUnconfinedQueueEmpty()) {
                        // If an unconfined loop is already running on this thread, the
                        // continuation joins that loop's queue and the caller suspends.
                        if (eventLoop.isUnconfinedLoopActive()) {
                            dispatched._state = unit;
                            dispatched.resumeMode = 1;
                            eventLoop.dispatchUnconfined(dispatched);
                        } else {
                            // Otherwise this thread runs the loop itself: it runs the continuation
                            // and drains the queued unconfined events while the use count is
                            // raised, and the count is lowered again on every exit path.
                            eventLoop.incrementUseCount(true);
                            try {
                                dispatched.run();
                                while (eventLoop.processUnconfinedEvent()) {}
                            } catch (Throwable e) {
                                try {
                                    // A failure while running goes to the continuation's
                                    // fatal-exception handler; only an exception thrown by that
                                    // handler escapes, after the use count is lowered.
                                    dispatched.handleFatalException$kotlinx_coroutines_core(e, null);
                                } catch (Throwable e1) {
                                    eventLoop.decrementUseCount(true);
                                    throw e1;
                                }
                            }
                            eventLoop.decrementUseCount(true);
                            suspended = 0;
                        }
                    } else {
                        suspended = 0;
                    }
                    if (suspended != 0) {
                        result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    } else {
                        result = kotlin.Unit.INSTANCE;
                    }
                } else {
                    // The dispatcher really queued the continuation, so the caller suspends.
                    result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        }
        // Normalises every non-suspended outcome to Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    // Maps a split APK file name to its split id; the base APK gives an empty id.
    public static String splitNameOf(File file) {
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Example: feature-master_2.apk loses _2.apk to become feature-master, turns into
        // feature.config.master, then drops .config.master to give feature. base-xxhdpi.apk gives
        // config.xxhdpi, and feature-xxhdpi.apk gives feature.config.xxhdpi.
        String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (!name.equals("base-master") && !name.equals("base-main")) {
            if (name.startsWith("base-")) {
                return name.replace("base-", "config.");
            }
            return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        return "";
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
        // Passes each configuration field straight to the framework helper; a new helper is built
        // on every call.
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    @Override
    public Object get() {
        // Reads the flag holder's current value on every call rather than caching it.
        return FlagHolder.INSTANCE.get().value();
    }

    @Override
    public Iterable getNeighbors(Object node) {
        // Nodes must be ClassDescriptors; any other node throws ClassCastException.
        kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) node;
        Collection<kotlin.reflect.jvm.internal.impl.types.KotlinType> supertypes = descriptor.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        // mapNotNull drops supertypes for which the extractor yields no descriptor, and the
        // mapping runs lazily as DFS iterates.
        Sequence sequence = SequencesKt.mapNotNull(
                CollectionsKt.asSequence(supertypes), typeutils.DescriptorExtractor.INSTANCE);
        return SequencesKt.asIterable(sequence);
    }

    @Override
    public Object create(ComponentContainer container) {
        // Gathers every component registered under PluginSet.Plugin into the set passed to the new
        // PluginSet.
        Set set = container.setOf(plugins.PluginSet.Plugin.class);
        return new plugins.PluginSet(set);
    }

    @Override
    public void onFailure(Exception e) {
        GmsLogger logger = MobileVisionBase.LOGGER;
        // Logs a fixed message only when the error level is enabled; the exception itself is not
        // included.
        if (logger.canLog(Log.ERROR)) {
            logger.e("MobileVisionBase", "Error preloading model resource");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
