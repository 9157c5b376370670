// Stand-in for Play services' ModuleInstallResponse.
package com.google.android.gms.common.moduleinstall;

public final class ModuleInstallResponse {
    private final boolean alreadyInstalled;

    public ModuleInstallResponse(boolean alreadyInstalled) {
        this.alreadyInstalled = alreadyInstalled;
    }

    public boolean areModulesAlreadyInstalled() {
        return alreadyInstalled;
    }
}
