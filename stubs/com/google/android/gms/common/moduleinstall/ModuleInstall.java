// Stand-in for Play services' ModuleInstall.
package com.google.android.gms.common.moduleinstall;

import android.app.Activity;

public final class ModuleInstall {
    private ModuleInstall() {
    }

    /**
     * The activity is ignored and every call gives one shared client, unlike Play services, which
     * builds a client per call.
     */
    public static ModuleInstallClient getClient(Activity activity) {
        return ModuleInstallClient.INSTANCE;
    }
}
