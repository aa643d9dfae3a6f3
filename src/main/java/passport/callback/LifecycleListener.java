/*
 * Listener with three hooks: a named event carrying string data, cancellation, and destruction.
 */
package passport.callback;

public interface LifecycleListener {

    void onNotify(String eventName, String data);

    void onCancel();

    void onDestroy();
}
