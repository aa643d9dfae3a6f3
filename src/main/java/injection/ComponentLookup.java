/*
 * Holds one unchecked cast.
 */
package injection;

/** Casts between a Hilt-style fragment and the generated types it implements (its component holder). */
public final class ComponentLookup {
    private ComponentLookup() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object instance) {
        // A wrong type fails only where the caller uses the result, as ClassCastException.
        return (T) instance;
    }
}
