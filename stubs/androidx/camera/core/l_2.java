// Stand-in for CameraX's Preview use case (shortened name l_2): each pipeline it builds asks its
// surface provider for a surface.
package androidx.camera.core;

import android.util.Size;

import app.bridge.ProcessorSessionTask;
import app.bridge.SwitchRunnable;

public class l_2 extends UseCase {
    public c_2 n;
    public q_2 request;

    public z.j1_2.b_2 createPipeline(String cameraId, z.f1_2 config, Size size) {
        request = new q_2(size);
        if (n != null) {
            new SwitchRunnable(2, new d_2(this), request).run();
        }
        return new z.j1_2.b_2().a(request.surface).c(new ProcessorSessionTask(this, cameraId, config, size));
    }

    public interface c_2 {
        void a(q_2 request);
    }

    public static final class d_2 {
        public final l_2 this$0;

        public d_2(l_2 preview) {
            this$0 = preview;
        }
    }
}
