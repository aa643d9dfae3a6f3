/*
 * Callback receiving plain text, named events with a key and value, or an error reason.
 */
package passport.callback;

public interface StringCallback {
    void onText(String text);

    void onEvent(String eventName, String key, String value);

    void onError(String reason);
}
