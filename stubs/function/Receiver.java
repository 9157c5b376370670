// Stand-in for androidx's Consumer (renamed function.Receiver), handing on to core's.
package function;

public interface Receiver extends androidx.core.util.Consumer<Object> {
}
