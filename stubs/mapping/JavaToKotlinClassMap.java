// Stand-in for kotlin-reflect's Java-to-Kotlin class map (renamed mapping.JavaToKotlinClassMap),
// handing on to the one kotlin-reflect holds.
package mapping;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

public final class JavaToKotlinClassMap {
    public static final String NAME = "JavaToKotlinClassMap";

    private static final kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap MAP =
            kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE;

    /** Each read-only collection's name (List) to its mutable counterpart's (MutableList). */
    public static final Map<FqNameUnsafe, FqName> readOnlyToMutable = new HashMap<>();

    static {
        for (kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.PlatformMutabilityMapping mapping
                : MAP.getMutabilityMappings()) {
            readOnlyToMutable.put(mapping.component2().asSingleFqName().toUnsafe(),
                    mapping.component3().asSingleFqName());
        }
    }

    private JavaToKotlinClassMap() {
    }

    /** The Kotlin class a Java class name maps to (java.util.List to kotlin.collections.List), or null. */
    public static ClassId mapJavaToKotlin(FqName fqName) {
        return MAP.mapJavaToKotlin(fqName);
    }
}
