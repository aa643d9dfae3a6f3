/*
 * Single-method listener with no arguments, signalled when an update is ready.
 */
package passport.callback;

public interface UpdateListener {
    void onUpdateReady();
}
