// Stand-in for ML Kit's MlKitContext: the process's ML Kit components by type.
package com.google.mlkit.common.sdkinternal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;

public final class MlKitContext {
    /**
     * Made eagerly here, whereas ML Kit's getInstance throws until the context is initialized.
     */
    private static final MlKitContext INSTANCE = new MlKitContext();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private MlKitContext() {
        components.put(BarcodeScannerFactory.class, new BarcodeScannerFactory());
    }

    public static MlKitContext getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
