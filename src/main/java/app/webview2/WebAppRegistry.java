/*
 * One shared registry holds two synchronized maps kept in insertion order: callbacks by name and
 * values by key. Registering a name again replaces its callback in place.
 */
package app.webview2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The web apps' page callbacks, by name, and the values handed to each callback. The web view's
 * event forwarder fans page events out to every registered callback.
 */
public final class WebAppRegistry {
    private static final WebAppRegistry INSTANCE = new WebAppRegistry();

    private final Map<String, WebViewCallback> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Object> values = Collections.synchronizedMap(new LinkedHashMap<>());

    public static WebAppRegistry getInstance() {
        return INSTANCE;
    }

    /** A snapshot of the callbacks, so a callback may unregister itself while events go out. */
    public Map<String, WebViewCallback> getListeners() {
        synchronized (listeners) {
            // The copy is made while holding the map's lock, as iterating a synchronized map
            // requires.
            return new LinkedHashMap<>(listeners);
        }
    }

    public Map<String, Object> getValues() {
        // Returns the live map, not a copy, so callers see later puts and can change the map.
        return values;
    }

    public void register(String name, WebViewCallback callback) {
        listeners.put(name, callback);
    }

    public void unregister(String name) {
        listeners.remove(name);
    }

    public void putValue(String key, Object value) {
        values.put(key, value);
    }
}
