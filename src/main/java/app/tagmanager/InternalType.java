package app.tagmanager;

/**
 * Values of the runtime's own kinds, such as undefined and null.
 */
public final class InternalType extends Value {
    public static final InternalType UNDEFINED = new InternalType("undefined");
    public static final InternalType NULL = new InternalType("null");

    final String name;

    /**
     * Package-private, so instances other than UNDEFINED and NULL can only be made in this
     * package.
     */
    InternalType(String name) {
        this.name = name;
    }
}
