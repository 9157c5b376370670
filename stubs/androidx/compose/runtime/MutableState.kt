// Stand-in for Compose's State, MutableState and mutableStateOf.
package androidx.compose.runtime

/** A value read by compositions. */
interface State<T> {
    val value: T
}

/** A value whose change recomposes every composition that read it. */
interface MutableState<T> : State<T> {
    override var value: T
}

/** A state holding [value]; writing an unequal value recomposes its readers. */
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

private class SnapshotMutableState<T>(private var current: T) : MutableState<T> {
    private val readers = LinkedHashSet<Composer>()
    private val watchers = LinkedHashSet<() -> Unit>()

    override var value: T
        get() {
            Composer.current?.let { readers.add(it) }
            readWatcher?.let { watchers.add(it) }
            return current
        }
        set(value) {
            if (value == current) return
            current = value
            // Readers recompose inside this write; Compose batches writes and recomposes on the
            // next frame.
            readers.toList().forEach { it.recompose() }
            watchers.toList().also { watchers.clear() }.forEach { it() }
        }
}
