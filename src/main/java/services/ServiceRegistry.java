package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services a host (a page, a container) offers by type; a type with none registered gives
 * null.
 */
public class ServiceRegistry {
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        Object service = services.get(type);
        return service == null ? null : type.cast(service);
    }
}
