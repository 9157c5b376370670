// Stand-in for a shortened runnable of CameraX (s.l_2): kind 1 tells an image reader's listener that
// an image is ready.
package s;

public final class l_2 implements Runnable {
    private final int kind;
    private final Object reader;
    private final Object listener;

    public l_2(int kind, Object reader, Object listener) {
        this.kind = kind;
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((z.s0_2.a_2) listener).a((z.s0_2) reader);
    }
}
