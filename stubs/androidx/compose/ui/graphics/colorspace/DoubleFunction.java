// Stand-in for Compose's colour space transfer function DoubleFunction (not served).
package androidx.compose.ui.graphics.colorspace;

public interface DoubleFunction {
    double invoke(double x);
}
