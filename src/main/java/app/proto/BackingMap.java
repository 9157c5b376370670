package app.proto;

import java.util.Collection;
import java.util.HashMap;

/**
 * Map from each key of a multimap to the collection of its values.
 */
public class BackingMap extends HashMap<Object, Collection<Object>> {
}
