// Stand-in for the renamed consumer interface handlers.ValueHandler: takes one value.
package handlers;

public interface ValueHandler {
    void accept(Object value);
}
