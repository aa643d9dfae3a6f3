/*
 * A per-host map from class to service that falls back to the global Koin context.
 */
package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

/**
 * The services a host (a page, a container) offers by type; a type that the host registers none
 * of is the program's, registered at its start, or null.
 */
public class ServiceRegistry {
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T service) {
        // Registering the same type again replaces the earlier service, and a null service throws
        // NullPointerException because ConcurrentHashMap takes no null values.
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        Object service = services.get(type);
        // Checks for a started Koin first, so without a global context the lookup stays null
        // instead of failing.
        if (service == null && GlobalContext.INSTANCE.getOrNull() != null) service = KoinJavaComponent.getOrNull(type);
        return service == null ? null : type.cast(service);
    }
}
