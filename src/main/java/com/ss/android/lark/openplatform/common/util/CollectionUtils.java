/*
 * True for a null or empty collection, sparing callers a separate null check.
 */
package com.ss.android.lark.openplatform.common.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
