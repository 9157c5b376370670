// Stand-in for a no-argument action (renamed functions.Action).
package functions;

public interface Action {
    void invoke();
}
