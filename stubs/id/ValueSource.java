// Stand-in for the renamed supplier interface id.ValueSource: gives a value on demand.
package id;

public interface ValueSource {
    Object get();
}
