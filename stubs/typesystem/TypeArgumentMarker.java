// Stand-in for kotlin-reflect's type marker (renamed typesystem.TypeArgumentMarker).
package typesystem;

public interface TypeArgumentMarker {
}
