// Stand-in for Kotlin's Ref.ObjectRef: a mutable holder a lambda shares with its creator.
package refs;

public final class ValueRef {
    /** The shared value; null until set. */
    public Object value;
}
