/*
 * Builds small lists that stay mutable.
 */
package app.util.collection;

import java.util.ArrayList;
import java.util.List;

/** Small list helpers. */
public final class ListUtils {

    private ListUtils() {
    }

    /** A one-element list that callers may still add to. */
    public static <T> List<T> singletonList(T item) {
        // Sized for the one element; the list grows on later adds, and a null item is stored as it
        // is.
        List<T> list = new ArrayList<>(1);
        list.add(item);
        return list;
    }
}
