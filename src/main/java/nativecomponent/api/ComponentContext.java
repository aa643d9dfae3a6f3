/*
 * Holds a component's view id and a map of services keyed by their class. putService's signature
 * ties each value to its key's type, and getService casts back with Class.cast. ConcurrentHashMap
 * rejects a null class or service with a NullPointerException.
 */
package nativecomponent.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Where a native component sits: its view id on the page and the page's services, by class. */
public class ComponentContext {
    private final String viewId;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public ComponentContext(String viewId) {
        this.viewId = viewId;
    }

    public String getViewId() {
        return viewId;
    }

    public <T> void putService(Class<T> clazz, T service) {
        services.put(clazz, service);
    }

    /** The page's service of that class, or null when it has none. */
    public <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        return service == null ? null : clazz.cast(service);
    }
}
