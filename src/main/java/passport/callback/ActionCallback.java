/*
 * Single-method callback with no arguments or result, signalling an action.
 */
package passport.callback;

public interface ActionCallback {
    void onAction();
}
