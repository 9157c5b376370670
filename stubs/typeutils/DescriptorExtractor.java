// Stand-in for kotlin-reflect's supertype step (renamed typeutils.DescriptorExtractor): the class
// a type names, or null when it names none.
package typeutils;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class DescriptorExtractor implements Function1<KotlinType, ClassDescriptor> {
    public static final DescriptorExtractor INSTANCE = new DescriptorExtractor();

    private DescriptorExtractor() {
    }

    @Override
    public ClassDescriptor invoke(KotlinType type) {
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
    }
}
