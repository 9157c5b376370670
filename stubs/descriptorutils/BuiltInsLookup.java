// Stand-in for kotlin-reflect's descriptor utilities (renamed descriptorutils.BuiltInsLookup):
// the built-ins a descriptor's module holds.
package descriptorutils;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import builtins.KotlinBuiltIns;

public final class BuiltInsLookup {
    private BuiltInsLookup() {
    }

    public static KotlinBuiltIns builtIns(DeclarationDescriptor descriptor) {
        return new KotlinBuiltIns(DescriptorUtilsKt.getBuiltIns(descriptor));
    }
}
