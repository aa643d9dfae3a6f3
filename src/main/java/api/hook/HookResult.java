/*
 * Immutable, since the flag and value are fixed at construction. HookChain builds it with false
 * and null when no hook takes the call.
 */
package api.hook;

/** The answer of the hook chain: whether a hook took the call, and the value it gave. */
public class HookResult {

    private final boolean success;
    private final Object value;

    public HookResult(boolean success, Object value) {
        this.success = success;
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Same as {@link #isSuccess()}: a hook took the call. */
    public boolean isEnabled() {
        return success;
    }

    /** Same as {@link #isSuccess()}: a hook took the call. */
    public boolean isIntercepted() {
        return success;
    }

    /**
     * Meaningful only when the flag is true. With false, HookChain passes null.
     */
    public Object getValue() {
        return value;
    }
}
