// Stand-in for kotlin-reflect's simple type (renamed types.SimpleType): a type with no bounds.
package types;

public interface SimpleType extends typesystem.SimpleTypeMarker {
}
