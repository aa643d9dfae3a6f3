/*
 * Answers emptiness for collections and maps, treating null as empty so callers need no separate
 * null check.
 */
package app.util.collection;

import java.util.Collection;
import java.util.Map;

/** Null-safe emptiness checks of collections and maps. */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Named apart from isNotEmpty but, like it, the plain negation, so a null map gives false.
     */
    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
