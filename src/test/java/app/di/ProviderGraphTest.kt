package app.di

import core.AppModule
import core.FileSource
import core.GraphFactory
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The component's provider graph, its scoped providers and the sliced source. */
@RunWith(RobolectricTestRunner::class)
class ProviderGraphTest {
    private fun Any?.part(index: Int) = (this as GraphFactory.Value).part(index)
    private val Any?.kind get() = (this as GraphFactory.Value).kind

    @Test
    fun graphIsBuiltOnceAndGetAnswersFromTheFinalProvider() {
        val context = RuntimeEnvironment.getApplication()
        val component = AppComponent(AppModule(context))
        val value = component.get()
        // The same instance both times, so the graph is built only once.
        assertSame(value, component.get())
        assertEquals("SwitchingFactory", value.kind)
        // Part 0 is the context given to the module.
        assertSame(context, value.part(0))
        // The registry holds both forward references, each answering from the provider it was
        // set to once: the client, then the service.
        val registry = value.part(2)
        assertEquals("RegistryFactory", registry.kind)
        val client = registry.part(1)
        val service = registry.part(2)
        assertEquals("ClientFactory", client.kind)
        assertEquals("ServiceFactory", service.kind)
        // The cycle closes on the same scoped values: the service's client, and the client's
        // listener's service.
        assertSame(client, service.part(3))
        assertSame(service, client.part(2).part(1))
    }

    @Test
    fun forwardReferenceRefusesGetBeforeItIsSet() {
        // Without a module the forward reference is never set, so get fails.
        assertThrows(IllegalStateException::class.java) { AppComponent().get() }
    }

    @Test
    fun scopedProviderCreatesOnceAndRefusesARecursiveDifferentResult() {
        var calls = 0
        // A null result still counts as created: it is cached, and the provider runs only once.
        val once = ScopedProvider.scoped(Provider<Any?> { calls++; null })
        assertEquals(null, once.get())
        assertEquals(null, once.get())
        assertEquals(1, calls)
        // Wrapping a provider that is already scoped returns it unchanged.
        assertSame(once, ScopedProvider.scoped(once))

        lateinit var recursive: Provider<Any>
        // calls is 1 on entry, so the first get recurses at once. The inner call returns one
        // object and the outer call then produces a different one, which is refused.
        recursive = ScopedProvider.scoped(Provider<Any> { if (calls++ == 1) recursive.get(); Any() })
        val error = assertThrows(IllegalStateException::class.java) { recursive.get() }
        assertEquals(true, error.message!!.startsWith("Scoped provider was invoked recursively"))
    }

    @Test
    fun slicedSourceReadsItsSlice() {
        val file = File.createTempFile("source", ".bin").apply { deleteOnExit() }
        file.writeBytes(ByteArray(100) { it.toByte() })
        // Offset 90 and size 20 over a 100-byte source clip to 10 bytes.
        val slice = SlicedSource(FileSource(file), 90, 20)
        assertEquals(10, slice.length())
        assertArrayEquals(ByteArray(5) { (90 + it).toByte() }, slice.openRange(0, 5).readBytes())
        // Reads start at the position within the slice and end at the source's end.
        assertArrayEquals(ByteArray(7) { (93 + it).toByte() }, slice.openRange(3, 50).readBytes())
        // A negative offset with size 0 gives an empty slice.
        assertEquals(0, SlicedSource(FileSource(file), -5, 0).length())
    }
}
