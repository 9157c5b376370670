// Stand-in for kotlin-reflect's simple type marker (renamed typesystem.SimpleTypeMarker).
package typesystem;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
