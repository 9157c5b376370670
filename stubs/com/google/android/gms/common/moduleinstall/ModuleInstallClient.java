// Stand-in for Play services' ModuleInstallClient: the device's optional modules. A run sets
// whether they are installed (yes unless set) and how an install ends (completed unless set); an
// install tells its listeners each step on the main thread.
package com.google.android.gms.common.moduleinstall;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModuleInstallClient {
    static final ModuleInstallClient INSTANCE = new ModuleInstallClient();

    private final List<InstallStatusListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean installed = true;
    private volatile int installOutcome = ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED;

    /** Sets whether the modules are installed and the state an install ends in. */
    public void setModules(boolean installed, int installOutcome) {
        this.installed = installed;
        this.installOutcome = installOutcome;
    }

    /**
     * The request's APIs are ignored; one flag decides for every module, unlike Play services,
     * which checks each requested API.
     */
    public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
        if (installed) {
            return Tasks.forResult(new ModuleInstallResponse(true));
        }
        if (request.listener != null) {
            listeners.add(request.listener);
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> update(ModuleInstallStatusUpdate.InstallState.STATE_DOWNLOADING));
        main.post(() -> {
            installed = installOutcome == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED;
            update(installOutcome);
        });
        return Tasks.forResult(new ModuleInstallResponse(false));
    }

    private void update(int state) {
        for (InstallStatusListener listener : listeners) {
            listener.onInstallStatusUpdated(new ModuleInstallStatusUpdate(state));
        }
    }

    public Task<Boolean> unregisterListener(InstallStatusListener listener) {
        return Tasks.forResult(listeners.remove(listener));
    }
}
