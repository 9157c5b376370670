// Stand-in for Media3's Rating (shortened name f5.i0_2): the Bundle key of a rating's type.
package f5;

public abstract class i0_2 implements h_2 {
    public static final String d = "0";
}
