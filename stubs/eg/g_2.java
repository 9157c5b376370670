// Stand-in for Firebase's ComponentFactory (shortened name eg.g_2): makes a component from its container.
package eg;

public interface g_2 {
    Object i(w_2 container);
}
