// Stand-in for CameraX's Preview use case (shortened name l_2): each pipeline it builds asks its
// surface provider for a surface.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

import app.bridge.ProcessorSessionTask;
import app.bridge.SwitchRunnable;

public class l_2 extends UseCase {
    public c_2 n;
    public q_2 request;

    public SessionConfig.Builder createPipeline(String cameraId, PreviewConfig config, Size size) {
        request = new q_2(size);
        if (n != null) {
            new SwitchRunnable(2, new d_2(this), request).run();
        }
        return new SessionConfig.Builder().addSurface(request.surface)
                .addErrorListener(new ProcessorSessionTask(this, cameraId, config, size));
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
