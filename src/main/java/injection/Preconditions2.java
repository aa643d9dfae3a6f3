/*
 * Holds one state check that throws when it fails.
 */
package injection;

/** State checks of the injected fragments. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Throws IllegalStateException with the message when the state does not hold. */
    public static void checkState(boolean expression, String errorMessage) {
        // A true expression returns quietly; the message is used only on failure.
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
