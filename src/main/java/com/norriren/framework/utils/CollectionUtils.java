/*
 * Emptiness checks that treat null like an empty collection or map, so callers need no separate
 * null test. The isNotEmpty forms are the exact negation.
 */
package com.norriren.framework.utils;

import java.util.Collection;
import java.util.Map;

/** Null-safe emptiness checks for collections and maps. */
public final class CollectionUtils {
    private CollectionUtils() {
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

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
