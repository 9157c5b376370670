// Stand-in for Play services' ModuleInstallStatusUpdate: one step of a module install.
package com.google.android.gms.common.moduleinstall;

public final class ModuleInstallStatusUpdate {
    /** The install's states. */
    public interface InstallState {
        int STATE_UNKNOWN = 0;
        int STATE_PENDING = 1;
        int STATE_DOWNLOADING = 2;
        int STATE_CANCELED = 3;
        int STATE_COMPLETED = 4;
        int STATE_FAILED = 5;
    }

    private final int installState;

    public ModuleInstallStatusUpdate(int installState) {
        this.installState = installState;
    }

    public int getInstallState() {
        return installState;
    }
}
