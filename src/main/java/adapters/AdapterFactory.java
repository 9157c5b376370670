package adapters;

import core.GraphFactory;

/**
 * The adapter that app.di.AppComponent wires, built from the providers it takes.
 */
public final class AdapterFactory extends GraphFactory {
    /**
     * The cast hands the providers over as the varargs array itself, not wrapped as one element.
     */
    public AdapterFactory(app.di.Provider... providers) {
        super((Object[]) providers);
    }
}
