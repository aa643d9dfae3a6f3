/*
 * Holds a null check for what providers return.
 */
package inject;

/** Checks of what providers return. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** The reference itself; a null one throws NullPointerException with the message. */
    public static <T> T checkNotNullWithMessage(T reference, String errorMessage) {
        // Only null throws; any other value comes back as the same reference.
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
