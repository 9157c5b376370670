// Stand-in for the transport runtime's Encoding (shortened name cb.b_2): how a payload is encoded.
package cb;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
