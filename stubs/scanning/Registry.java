// Stand-in for ML Kit's logging registry (shortened name): the one per process.
package scanning;

public final class Registry {
    public static final Registry instance = new Registry();

    private Registry() {
    }
}
