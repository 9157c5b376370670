// Stand-in for the builder of ML Kit's logged scanner options (shortened name).
package proto;

public final class OptionsInfoBuilder {
    /** The format bits read. */
    public int options;
}
