// Stand-in for the maker's service loader SDK (com.bytedance.i18n.claymore): loaders that the
// program registers come first, then java.util.ServiceLoader's providers.
package com.bytedance.i18n.claymore;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public final class ClaymoreServiceLoader {
    private static final Map<Class<?>, List<Loader>> LOADERS = new ConcurrentHashMap<>();

    private ClaymoreServiceLoader() {
    }

    /** Makes instances of a service; two loaders with equal identities count as one. */
    public abstract static class Loader {
        public abstract Object identity();

        public abstract Object newInstance();
    }

    public static void registerLoader(Class<?> clazz, Loader loader) {
        List<Loader> list = LOADERS.computeIfAbsent(clazz, key -> new ArrayList<>());
        synchronized (list) {
            for (Loader registered : list) {
                Object id = registered.identity();
                if (id == null ? loader.identity() == null : id.equals(loader.identity())) {
                    return;
                }
            }
            list.add(loader);
        }
    }

    /** The first implementation of the service, or null when there is none. */
    public static <T> T loadFirstOrNull(Class<T> clazz) {
        List<Loader> list = LOADERS.get(clazz);
        if (list != null) {
            synchronized (list) {
                if (!list.isEmpty()) {
                    return clazz.cast(list.get(0).newInstance());
                }
            }
        }
        Iterator<T> found = ServiceLoader.load(clazz).iterator();
        return found.hasNext() ? found.next() : null;
    }

    /** Every implementation of the service: the registered loaders' first, then the declared providers. */
    public static <T> List<T> loadAll(Class<T> clazz) {
        List<T> all = new ArrayList<>();
        List<Loader> list = LOADERS.get(clazz);
        if (list != null) {
            synchronized (list) {
                for (Loader loader : list) {
                    all.add(clazz.cast(loader.newInstance()));
                }
            }
        }
        for (T found : ServiceLoader.load(clazz)) {
            all.add(found);
        }
        return all;
    }

    /** The first implementation of the service; throws when there is none. */
    @NotNull
    public static <T> T loadFirst(Class<T> clazz) {
        T service = loadFirstOrNull(clazz);
        if (service == null) {
            throw new IllegalStateException("No implementation of " + clazz.getName());
        }
        return service;
    }
}
