// Stand-in for kotlin-reflect's flexible type (renamed types.FlexibleType): a type between a
// lower and an upper bound, as Java's platform types.
package types;

public interface FlexibleType extends typesystem.KotlinTypeMarker {
}
