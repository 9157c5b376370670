// Stand-in for Compose's colour space transfer function (shortened name x1.h_2).
package x1;

public interface h_2 {
    double g(double x);
}
