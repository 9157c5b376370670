// Stand-in for the renamed colour-space transfer function colorspace.TransferFunction: the
// opto-electronic transfer (OETF) applied to one value.
package colorspace;

public interface TransferFunction {
    double applyOetf(double value);
}
