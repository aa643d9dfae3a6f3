/*
 * Copies a collection into a new ArrayList, giving an empty list for null.
 */
package com.norriren.framework.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A copy of [list] that later changes to it don't touch; empty for null. */
    public static <T> List<T> copyOf(Collection<? extends T> list) {
        // The copy is shallow: the elements are shared, and only the list itself is new.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
