// Stand-in for Compose's Arrangement (shortened name u0.b_2): c is Top, children from the top.
package u0;

public final class b_2 {
    public static final b_2 c = new b_2();

    private b_2() {
    }
}
