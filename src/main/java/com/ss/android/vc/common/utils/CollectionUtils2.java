/*
 * Hands the emptiness check to the app.util.collection class of the same simple name, hence the
 * fully qualified call.
 */
package com.ss.android.vc.common.utils;

import java.util.Collection;

/** Null-safe checks of the meeting's collections. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return app.util.collection.CollectionUtils2.isEmpty(collection);
    }
}
