// Stand-in for Media3's MediaCodecInfo (shortened name t5.n_2): a codec, by name.
package t5;

public final class n_2 {
    public final String a;

    public n_2(String name) {
        this.a = name;
    }
}
