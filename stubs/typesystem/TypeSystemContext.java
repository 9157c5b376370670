// Stand-in for kotlin-reflect's type system context (renamed typesystem.TypeSystemContext): the
// questions a type comparison asks about types, answered by the type checker that hands it in.
package typesystem;

import types.FlexibleType;
import types.SimpleType;

public interface TypeSystemContext {
    int argumentsCount(KotlinTypeMarker type);

    boolean isMarkedNullable(KotlinTypeMarker type);

    /** The definitely-not-null form (T & Any) of type, or null when it is not one. */
    Object asDefinitelyNotNullType(SimpleTypeMarker type);

    Object typeConstructor(SimpleTypeMarker type);

    boolean isEqualTypeConstructors(Object first, Object second);

    boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second);

    TypeArgumentMarker getArgument(KotlinTypeMarker type, int index);

    boolean isStarProjection(TypeArgumentMarker argument);

    Object getVariance(TypeArgumentMarker argument);

    KotlinTypeMarker getType(TypeArgumentMarker argument);

    /** The type as a simple type, or null when it is flexible. */
    SimpleType asSimpleType(KotlinTypeMarker type);

    /** The type as a flexible type, or null when it is simple. */
    FlexibleType asFlexibleType(KotlinTypeMarker type);

    SimpleTypeMarker lowerBound(FlexibleType type);

    SimpleTypeMarker upperBound(FlexibleType type);
}
