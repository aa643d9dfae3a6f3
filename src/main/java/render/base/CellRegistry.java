/*
 * findBinder walks the entries in registration order and treats keyed and unkeyed transformers
 * alike, except that a keyed one is skipped when the item's resolved class differs. The class
 * comes from the settable ClassResolver, by default the item's runtime class. It is resolved at
 * most once per lookup, and only when a keyed entry is reached.
 */
package render.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the binder that shows an item of a list. Transformers are registered in order, each either
 * under a class key (it is asked only for items whose resolved class is that key) or without one
 * (it is asked for every item); the first transformer, in registration order, that returns a
 * binder wins.
 */
public class CellRegistry<T> {

    /** Chooses a binder for an item, or returns null to leave the item to later transformers. */
    public interface Transformer<T> {
        ItemBinder<T, ?> select(T item);
    }

    /** Gives the class under which an item's class-keyed transformers are looked up. */
    public interface ClassResolver {
        Class<?> resolveClass(Object item);
    }

    private static final class Entry<T> {
        final Class<?> key;
        final Transformer<T> transformer;

        Entry(Class<?> key, Transformer<T> transformer) {
            this.key = key;
            this.transformer = transformer;
        }
    }

    private final List<Entry<T>> entries = new ArrayList<>();
    private ClassResolver classResolver = new ClassResolver() {
        @Override
        public Class<?> resolveClass(Object item) {
            return item.getClass();
        }
    };

    public void setClassResolver(ClassResolver resolver) {
        this.classResolver = resolver;
    }

    public void register(Class<?> key, Transformer<T> transformer) {
        entries.add(new Entry<>(key, transformer));
    }

    public void register(Transformer<T> transformer) {
        entries.add(new Entry<>(null, transformer));
    }

    /** The binder for the item, or null when no transformer takes it. */
    public ItemBinder<T, ?> findBinder(T item) {
        Class<?> itemClass = null;
        for (Entry<T> entry : entries) {
            if (entry.key != null) {
                if (itemClass == null) {
                    itemClass = classResolver.resolveClass(item);
                }
                // Classes are compared by identity, so a key of a superclass or interface never
                // matches. For example, under the default resolver a transformer keyed on Number
                // is skipped for an Integer item.
                if (entry.key != itemClass) {
                    continue;
                }
            }
            // A null from select moves on to the next entry, so an item that no transformer takes
            // gives null.
            ItemBinder<T, ?> binder = entry.transformer.select(item);
            if (binder != null) {
                return binder;
            }
        }
        return null;
    }
}
