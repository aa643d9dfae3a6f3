// Stand-in for the maker's common utility SDK's WeakContainer: a set of items held weakly,
// iterated over those still alive.
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakContainer<E> implements Iterable<E> {
    private final Map<E, Boolean> items = new WeakHashMap<>();

    public synchronized void add(E item) {
        if (item != null) {
            items.put(item, Boolean.TRUE);
        }
    }

    public synchronized void remove(E item) {
        items.remove(item);
    }

    @Override
    public synchronized Iterator<E> iterator() {
        List<E> alive = new ArrayList<>(items.keySet());
        return Collections.unmodifiableList(alive).iterator();
    }
}
