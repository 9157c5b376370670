// Stand-in for the transport runtime's TransportContext (shortened name fb.k_2): a backend and priority.
package fb;

public final class k_2 {
    public final String backendName;
    public final int priority;

    public k_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
