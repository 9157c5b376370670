package app.bridge;

import android.util.Size;

public final class CaptureSessionTask implements z.j1_2.c_2 {
    public final androidx.camera.core.e_2 this$0;
    public final String val$cameraId;
    public final z.m0_2 val$config;
    public final Size val$size;

    public CaptureSessionTask(androidx.camera.core.e_2 analysis, String cameraId, z.m0_2 config, Size size) {
        this.this$0 = analysis;
        this.val$cameraId = cameraId;
        this.val$config = config;
        this.val$size = size;
    }

    @Override
    public final void a() {
        androidx.activity.p_2.m();
        // The previous surface is released and the field nulled first, so it is released only
        // once.
        z.f0_2 surface = this.this$0.o;
        if (surface != null) {
            surface.a();
            this.this$0.o = null;
        }
        this.this$0.l.d();
        // The session is rebuilt only when i(cameraId) returns true; otherwise the old state stays
        // cleared.
        if (this.this$0.i(this.val$cameraId)) {
            this.this$0.w(this.this$0.x(this.val$cameraId, this.val$config, this.val$size).d());
            this.this$0.k();
        }
    }
}
