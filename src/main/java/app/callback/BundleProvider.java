package app.callback;

import java.util.Set;

public final class BundleProvider implements i5.o_2.a_2, eg.g_2 {

    public BundleProvider(PlaybackListener.EventInfo eventInfo, int i) {
    }

    public BundleProvider() {
    }

    @Override
    public Object i(eg.w_2 container) {
        // components holds every ug.d_2 the container provides. It is handed to the new ug.b_2.
        Set components = container.d(ug.d_2.class);
        // Lazily creates the shared instance with double-checked locking.
        ug.c_2 instance = ug.c_2.b;
        if (instance == null) {
            synchronized (ug.c_2.class) {
                // Read again under the lock, since another thread may have set the instance after
                // the first check.
                instance = ug.c_2.b;
                if (instance == null) {
                    instance = new ug.c_2();
                    ug.c_2.b = instance;
                }
            }
        }
        // Each call returns a new ug.b_2, but all of them share the one ug.c_2.
        return new ug.b_2(components, instance);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
