/*
 * Both methods have empty defaults, so implementers override only the outcomes they need.
 */
package callback;

/** Told when a shared image is ready as a local file, or could not be had; both do nothing unless overridden. */
public interface ShareCallback {
    default void onSuccess(String path) {
    }

    default void onFailed() {
    }
}
