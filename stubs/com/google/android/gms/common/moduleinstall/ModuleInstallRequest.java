// Stand-in for Play services' ModuleInstallRequest: the APIs to install and who hears the progress.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.util.ArrayList;
import java.util.List;

public final class ModuleInstallRequest {
    /**
     * The stub client never reads these APIs: one installed flag covers all modules.
     */
    final List<OptionalModuleApi> apis;
    final InstallStatusListener listener;

    private ModuleInstallRequest(Builder builder) {
        apis = new ArrayList<>(builder.apis);
        listener = builder.listener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<OptionalModuleApi> apis = new ArrayList<>();
        private InstallStatusListener listener;

        public Builder addApi(OptionalModuleApi api) {
            apis.add(api);
            return this;
        }

        public Builder setListener(InstallStatusListener listener) {
            this.listener = listener;
            return this;
        }

        public ModuleInstallRequest build() {
            return new ModuleInstallRequest(this);
        }
    }
}
