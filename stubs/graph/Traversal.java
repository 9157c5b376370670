// Stand-in for kotlin-reflect's graph walk (renamed graph.Traversal): how a walk finds a node's
// neighbours.
package graph;

public final class Traversal {
    private Traversal() {
    }

    public interface Neighbors {
        Iterable neighbors(Object node);
    }
}
