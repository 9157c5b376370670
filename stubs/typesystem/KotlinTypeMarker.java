// Stand-in for kotlin-reflect's type marker (renamed typesystem.KotlinTypeMarker).
package typesystem;

public interface KotlinTypeMarker {
}
