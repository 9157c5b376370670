// Stand-in for Compose's Composer and remember: runs a content lambda into Android views.
package androidx.compose.runtime

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * One composition: runs its content, which adds views to the node being composed, and runs it
 * again from the root when a state it read changes. Remembered values are kept by call order.
 */
class Composer(val root: ViewGroup) {
    private val slots = ArrayList<Any?>()
    private var slotIndex = 0
    private var parent: ViewGroup = root
    private val outerNodes = ArrayList<ViewGroup>()
    private var content: (@Composable () -> Unit)? = null
    private var composing = false
    private var invalid = false

    val context: Context get() = root.context

    /** The node being composed: the view the next children are added to. */
    val node: ViewGroup get() = parent

    /** The scope of this composition's effects, cancelled when it is disposed. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Ends this composition's effects. */
    fun dispose() = scope.cancel()

    /** Sets the content and composes it. */
    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        recompose()
    }

    /** Runs the content again, replacing the views it added before; a change while composing runs it once more. */
    fun recompose() {
        if (composing) {
            invalid = true
            return
        }
        val content = content ?: return
        val outer = current
        current = this
        composing = true
        try {
            do {
                invalid = false
                // Every pass drops all views, so view state such as focus, scroll or typed text is
                // lost. Compose keeps the nodes it can reuse.
                root.removeAllViews()
                parent = root
                outerNodes.clear()
                slotIndex = 0
                content()
            } while (invalid)
        } finally {
            composing = false
            current = outer
        }
    }

    /** The value remembered at this call's place in the composition, made by [calculation] the first time. */
    @Suppress("UNCHECKED_CAST")
    fun <T> remember(calculation: () -> T): T {
        // Slots go by call order only, so a remember skipped behind a condition shifts later
        // callers onto others' values. Compose keys them by group.
        if (slotIndex == slots.size) {
            slots.add(calculation())
        }
        return slots[slotIndex++] as T
    }

    /** Adds [view] to the node being composed. */
    fun emit(view: View) {
        parent.addView(view)
    }

    /** Runs [children] with [group] as the node they add to. */
    fun into(group: ViewGroup, children: () -> Unit) {
        val outer = parent
        parent = group
        try {
            children()
        } finally {
            parent = outer
        }
    }

    /** Adds [group] to the node being composed and makes it the node, until [endNode]. */
    fun startNode(group: ViewGroup) {
        emit(group)
        outerNodes.add(parent)
        parent = group
    }

    fun endNode() {
        parent = outerNodes.removeAt(outerNodes.size - 1)
    }

    /** Whether unchanged content may be skipped: never, each pass composes all. */
    val skipping: Boolean get() = false

    /** Skips to the group's end: nothing is skipped. */
    fun skipToGroupEnd() {
    }

    /** Starts a replaceable group; groups are not kept. */
    fun startReplaceableGroup(key: Int) {
    }

    fun endReplaceableGroup() {
    }

    /** The composition locals in force: views take none. */
    val currentCompositionLocalMap: CompositionLocalMap get() = CompositionLocalMap.Empty

    /** The applier that adds nodes. */
    val applier: Applier = Applier()

    /** Starts a reusable node: the node [createNode] or [useNode] then gives. */
    fun startReusableNode() {
    }

    /** Whether nodes are being inserted: always, each pass builds its views anew. */
    val inserting: Boolean get() = true

    /** Creates a node with [factory] and makes it the node being composed. */
    fun createNode(factory: (Context) -> ViewGroup) {
        startNode(factory(context))
    }

    /** Uses the existing node: there is none, each pass builds its views anew. */
    fun useNode() {
    }

    /** The value a node update remembered here: none, nothing is reused. */
    fun rememberedValue(): Any? = null

    fun updateRememberedValue(value: Any?) {
    }

    /** Sets [value] on the node being composed with [block]. */
    fun <V> apply(value: V, block: ViewGroup.(V) -> Unit) {
        node.block(value)
    }

    companion object {
        /** The composition running now, if any. */
        var current: Composer? = null
            private set

        /** The composition running now; composable calls outside one are a fault. */
        fun requireCurrent(): Composer = checkNotNull(current) { "Composable called outside a composition" }
    }
}

/** Keeps the value [calculation] makes across recompositions of the calling composition. */
@Composable
fun <T> remember(calculation: () -> T): T = Composer.requireCurrent().remember(calculation)
