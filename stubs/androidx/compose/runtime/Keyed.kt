// Stand-in for Compose's keyed remember and State delegation.
package androidx.compose.runtime

import kotlin.reflect.KProperty

private class Keyed(var key: Any?, var value: Any?)

private val UNSET = Any()

/** Keeps the value [calculation] makes until [key1] changes. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val slot = remember { Keyed(UNSET, null) }
    if (slot.key != key1) {
        slot.key = key1
        slot.value = calculation()
    }
    return slot.value as T
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
