// Stand-in for kotlin-reflect's built-ins (renamed builtins.KotlinBuiltIns), handing on to them.
package builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KotlinBuiltIns {
    private final kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns builtIns;

    public KotlinBuiltIns(kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns builtIns) {
        this.builtIns = builtIns;
    }

    /** The built-in class of that name, as kotlin.collections.MutableList. */
    public ClassDescriptor getClassByName(FqName fqName) {
        return builtIns.getBuiltInClassByFqName(fqName);
    }
}
