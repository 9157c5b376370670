// Stand-in for the renamed library component's module provider: supplies the module's context.
package core;

import android.content.Context;

import app.di.Provider;

public final class ModuleProvider implements Provider<Context> {
    private final AppModule module;

    public ModuleProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}
