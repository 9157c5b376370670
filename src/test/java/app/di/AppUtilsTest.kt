/*
 * Checks the AppUtils helpers under Robolectric against exact expected values. Each helper is
 * tried on ordinary input and on its error or edge path, from formatting and arithmetic through
 * reader handling, APK split naming and Kotlin descriptor utilities to Room execution, coroutine
 * yielding and the interfaces AppUtils.INSTANCE implements. The builtIns field supplies the class
 * descriptors that the annotation and mapping tests pass in. UtilsTestDb and UtilsTestDb_Impl give
 * Room an empty database whose open helper comes from AppUtils.INSTANCE. That lets execute and
 * executeCancellable run both outside and inside a transaction.
 */
package app.di

import android.content.ContextWrapper
import android.os.Looper
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentContainer
import dagger.hilt.internal.GeneratedComponentManager
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringReader
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.startCoroutine
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import li.yapp.sdk.di.ApplicationEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import plugins.PluginSet

/** A database with no tables, as Room's generated subclass would build it. */
abstract class UtilsTestDb : RoomDatabase()

/**
 * Room.inMemoryDatabaseBuilder finds the implementation by the abstract class's name plus _Impl in
 * the same package, so this class must keep that name to be used for UtilsTestDb.
 */
class UtilsTestDb_Impl : UtilsTestDb() {
    /**
     * The open helper comes from whatever factory the builder was given; the Room test supplies
     * AppUtils.INSTANCE and checks that the result is a FrameworkSQLiteOpenHelper.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // The callback declares schema version 1 with no tables, so there is nothing
                    // to create or migrate.
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                    // Stores the opened database and starts the invalidation tracker on it, as
                    // Room's own _Impl classes do, so the RoomDatabase base class sees an open
                    // database when transactions begin.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                    }
                }).build(),
        )

    /**
     * The tracker is created with no table names, so it has nothing to watch.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this)

    override fun clearAllTables() {}
}

/** Each AppUtils helper on two inputs and its error path, and each role it serves. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val builtIns = DefaultBuiltIns()

    @Test
    fun dateFormatsRoundingAndSums() {
        // Index i of each list is the expected pattern for DateFormat style i (FULL 0, LONG 1,
        // MEDIUM 2, SHORT 3) in the test locale; full and long time styles give the same pattern.
        val dates = listOf("EEEE, MMMM d, yyyy", "MMMM d, yyyy", "MMM d, yyyy", "M/d/yy")
        val times = listOf("h:mm:ss a z", "h:mm:ss a z", "h:mm:ss a", "h:mm a")
        for (date in 0..3) for (time in 0..3) {
            // Each of the 16 style pairs must yield the date pattern, one space, then the time
            // pattern.
            assertEquals("${dates[date]} ${times[time]}", AppUtils.dateTimeFormat(date, time).toPattern())
        }
        // Medium date with short time in UTC, so epoch zero renders as midnight on the first day
        // of 1970.
        val format = AppUtils.dateTimeFormat(2, 3).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals("Jan 1, 1970 12:00 AM", format.format(Date(0)))
        // Styles run from 0 to 3. A date style of 4 is rejected with a message naming it, and a
        // negative time style is rejected too.
        assertEquals("Unknown DateFormat style: 4",
            assertThrows(IllegalArgumentException::class.java) { AppUtils.dateTimeFormat(4, 0) }.message)
        assertThrows(IllegalArgumentException::class.java) { AppUtils.dateTimeFormat(0, -1) }

        // Halves round away from zero, so -2.5 gives -3 where Math.round would give -2; other
        // values go to the nearest integer.
        assertEquals(listOf(3, -3, 2, -2), listOf(2.5f, -2.5f, 2.4f, -2.4f).map { AppUtils.round(it) })
        assertEquals(6, AppUtils.sum(intArrayOf(1, 2, 3)))
        // An empty array sums to 0.
        assertEquals(0, AppUtils.sum(intArrayOf()))
        // The sum wraps on overflow instead of throwing: Int.MAX_VALUE plus 1 becomes
        // Int.MIN_VALUE.
        assertEquals(Int.MIN_VALUE, AppUtils.sum(intArrayOf(Int.MAX_VALUE, 1)))
    }

    @Test
    fun readLinesClosesTheReaderAndReadTextReadsEveryChunk() {
        val reader = BufferedReader(StringReader("one\ntwo\n"))
        assertEquals(listOf("one", "two"), AppUtils.readLines(reader))
        // A read after readLines fails because readLines has closed the reader.
        assertThrows(IOException::class.java) { reader.read() }
        // Empty input yields no lines at all, not one empty line.
        assertEquals(emptyList<String>(), AppUtils.readLines(BufferedReader(StringReader(""))))
        var closed = false
        // Throws on every read and records that close ran, to show that readLines closes the
        // reader even when reading fails.
        val failing = object : Reader() {
            override fun read(buffer: CharArray, offset: Int, length: Int): Int = throw IOException("broken")
            override fun close() { closed = true }
        }
        // The read error comes out unchanged, with its message.
        assertEquals("broken", assertThrows(IOException::class.java) { AppUtils.readLines(BufferedReader(failing)) }.message)
        assertTrue(closed)

        // The text is long, so readText must keep reading until the end of the stream to return it
        // whole.
        val long = "x".repeat(20000)
        assertEquals(long, AppUtils.readText(InputStreamReader(long.byteInputStream())))
        assertEquals("", AppUtils.readText(InputStreamReader("".byteInputStream())))
    }

    @Test
    fun splitNamesSuppressedExceptionsAndAnnotations() {
        // Each name splits at the hyphen into a module and a suffix. The base module adds nothing,
        // and master, master_2 and main add nothing. Any other suffix becomes config.<suffix>, and
        // the parts join with dots, so feature-xxhdpi.apk gives feature.config.xxhdpi.
        val names = listOf("base-master_2.apk", "base-main.apk", "base-xxhdpi.apk", "feature-master.apk", "feature-xxhdpi.apk")
        assertEquals(listOf("", "", "config.xxhdpi", "feature", "feature.config.xxhdpi"),
            names.map { AppUtils.splitNameOf(File(it)) })
        // A file without the .apk ending is refused.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.splitNameOf(File("base.zip")) }

        val error = IllegalStateException()
        val other = IOException()
        AppUtils.addSuppressed(error, other)
        // Throwable.addSuppressed rejects an exception that suppresses itself, so the helper has
        // to skip that case; the list ends up holding only other.
        AppUtils.addSuppressed(error, error)
        assertEquals(listOf(other), error.suppressed.toList())

        // Any carries no annotations, which gives an empty Annotations value to merge with.
        val empty = builtIns.any.annotations
        assertTrue(empty.isEmpty())
        val deprecated = builtIns.getBuiltInClassByFqName(FqName("kotlin.Deprecated")).annotations
        val documented = builtIns.getBuiltInClassByFqName(FqName("kotlin.DeprecatedSinceKotlin")).annotations
        // Merging with an empty side returns the other side's own object, in either order.
        assertSame(deprecated, AppUtils.composeAnnotations(empty, deprecated))
        assertSame(deprecated, AppUtils.composeAnnotations(deprecated, empty))
        // Two non-empty sets merge into one that holds every annotation of both, so the count is
        // the sum of their counts.
        assertEquals(deprecated.count() + documented.count(),
            AppUtils.composeAnnotations(deprecated, documented).count())
    }

    @Test
    fun kotlinClassMappingAndSupertypeNeighbours() {
        val list = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.List"))
        // List maps to its mutable counterpart, MutableList.
        val mutableList = AppUtils.readOnlyToMutable(list)
        assertEquals("kotlin.collections.MutableList", mutableList.fqNameSafeString())
        // Int has no mutable counterpart, so the mapping refuses it.
        assertThrows(IllegalArgumentException::class.java) { AppUtils.readOnlyToMutable(builtIns.getBuiltInClassByFqName(FqName("kotlin.Int"))) }

        // AppUtils.INSTANCE goes in as the first argument. java.util.List resolves to the very
        // List descriptor of these builtins, and a Java class with no Kotlin builtin counterpart
        // gives null.
        assertSame(list, AppUtils.mapJavaToKotlin(AppUtils.INSTANCE, FqName("java.util.List"), builtIns))
        assertNull(AppUtils.mapJavaToKotlin(AppUtils.INSTANCE, FqName("java.lang.Thread"), builtIns))

        // List's only neighbour is its direct supertype, Collection.
        assertEquals(listOf(builtIns.collection), AppUtils.INSTANCE.getNeighbors(list).map { it })
        // The argument is cast to a class descriptor, so any other object fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { AppUtils.INSTANCE.getNeighbors("List") }
    }

    private fun kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor.fqNameSafeString() =
        kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqNameSafe(this).asString()

    @Test
    fun roomExecuteInsideAndOutsideATransaction() {
        // allowMainThreadQueries is set because the test calls the database from its own thread,
        // which Robolectric treats as the main thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UtilsTestDb::class.java)
            .openHelperFactory(AppUtils.INSTANCE).allowMainThreadQueries().build()
        assertTrue(db.openHelper is FrameworkSQLiteOpenHelper)
        val caller = Thread.currentThread()
        // Reports the thread it runs on, showing where execute ran the callable.
        val thread = Callable { Thread.currentThread() }
        val failing = Callable<Any> { throw IOException("query failed") }
        // Hands the coroutine's continuation straight to AppUtils.execute. A value returned
        // directly is the result; otherwise runBlocking waits until the continuation is resumed
        // with a value or an exception.
        fun execute(callable: Callable<*>) = runBlocking {
            suspendCoroutineUninterceptedOrReturn<Any?> { AppUtils.execute(db, callable, it) }
        }
        fun executeCancellable(callable: Callable<*>) = runBlocking {
            // Works the same way through executeCancellable, with null as its second argument.
            suspendCoroutineUninterceptedOrReturn<Any?> { AppUtils.executeCancellable(db, null, callable, it) }
        }
        // Outside a transaction the callable runs on another thread, and its exception reaches the
        // caller unchanged.
        assertNotSame(caller, execute(thread))
        assertNotSame(caller, executeCancellable(thread))
        assertEquals("query failed", assertThrows(IOException::class.java) { execute(failing) }.message)
        assertThrows(IOException::class.java) { executeCancellable(failing) }
        db.beginTransaction()
        try {
            // Inside a transaction opened on this thread, both forms run the callable on the
            // calling thread itself.
            assertSame(caller, execute(thread))
            assertSame(caller, executeCancellable(thread))
            assertEquals("query failed", assertThrows(IOException::class.java) { execute(failing) }.message)
        } finally {
            // Ends the transaction whether or not the assertions pass; it was never marked
            // successful.
            db.endTransaction()
        }
        db.close()
    }

    // The continuation of a suspend lambda is Kotlin's ContinuationImpl, which Kotlin code cannot name.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Continuation<*>.impl(): T = this as T

    @Test
    fun yieldNowDispatchesRunsUnconfinedOrChecksCancellation() {
        // Wraps yieldNow as an ordinary suspend call so the cancelled case can catch what it
        // throws.
        val yieldRaw: suspend () -> Any? = {
            suspendCoroutineUninterceptedOrReturn { AppUtils.yieldNow(it.impl()) }
        }
        var raw: Any? = null
        val order = mutableListOf<String>()
        runBlocking {
            // The child is queued on runBlocking's event loop but not yet started.
            launch { order += "child" }
            // yieldNow suspends, returning COROUTINE_SUSPENDED, and requeues the parent behind the
            // child, so the order is child, then parent.
            suspendCoroutineUninterceptedOrReturn<Any?> { raw = AppUtils.yieldNow(it.impl()); raw }
            order += "parent"
        }
        assertSame(COROUTINE_SUSPENDED, raw)
        assertEquals(listOf("child", "parent"), order)

        // Under the Unconfined dispatcher, yieldNow returns Unit without suspending.
        runBlocking(Dispatchers.Unconfined) {
            withContext(Dispatchers.Unconfined) {
                suspendCoroutineUninterceptedOrReturn<Any?> { raw = AppUtils.yieldNow(it.impl()); raw }
            }
        }
        assertSame(Unit, raw)

        raw = null
        // A coroutine started with an empty context has no dispatcher, and yieldNow again returns
        // Unit at once.
        suspend { suspendCoroutineUninterceptedOrReturn<Any?> { raw = AppUtils.yieldNow(it.impl()); raw } }
            .startCoroutine(Continuation(EmptyCoroutineContext) {})
        assertSame(Unit, raw)

        runBlocking {
            launch {
                // Once the job is cancelled, yieldNow throws CancellationException instead of
                // yielding.
                cancel()
                raw = runCatching { yieldRaw() }.exceptionOrNull()
            }
        }
        assertTrue(raw is CancellationException)
    }

    @Test
    fun interfaceRoles() {
        // The container returns the plugin only when asked for the Plugin class, so create must
        // request exactly that type.
        val plugin = object : PluginSet.Plugin {}
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T> setOf(type: Class<T>): Set<T> =
                (if (type == PluginSet.Plugin::class.java) setOf<Any>(plugin) else emptySet<Any>()) as Set<T>
        }
        // create builds a PluginSet whose plugins are the set the container returned.
        assertEquals(setOf(plugin), (AppUtils.INSTANCE.create(container) as PluginSet).plugins)
        assertEquals(false, AppUtils.INSTANCE.get())

        // AppUtils.INSTANCE serves as the failure listener. Listeners added without an executor
        // run on the main looper, so the looper is drained before the log is read.
        Tasks.forException<Any>(IllegalStateException()).addOnFailureListener(AppUtils.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        // The listener logs one fixed message under the MobileVisionBase tag.
        assertEquals(listOf("Error preloading model resource"),
            ShadowLog.getLogsForTag("MobileVisionBase").map { it.msg })

        val app = RuntimeEnvironment.getApplication()
        // Given a wrapper around the application, fromApplication reaches the application and
        // returns its generated component.
        assertSame((app as GeneratedComponentManager<*>).generatedComponent(),
            AppUtils.fromApplication(ContextWrapper(app), ApplicationEntryPoint::class.java))
        // A null context fails with NullPointerException.
        assertThrows(NullPointerException::class.java) {
            AppUtils.fromApplication(null, ApplicationEntryPoint::class.java)
        }
    }
}
