// Stand-in for ML Kit's MlKitContext (shortened name): the process's ML Kit components by type.
package mlcontext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import scanner.BarcodeScannerFactory;

public final class ComponentContext {
    private static final ComponentContext INSTANCE = new ComponentContext();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private ComponentContext() {
        components.put(BarcodeScannerFactory.class, new BarcodeScannerFactory());
    }

    public static ComponentContext getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
