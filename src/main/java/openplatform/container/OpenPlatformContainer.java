/*
 * Holds a block's container state in three parts: a plugin list, an app context with services
 * keyed by class and extras keyed by string, and the log of events the host sent. Events go out to
 * the block through a single receiver, which setEventReceiver replaces, and a null receiver means
 * none.
 */
package openplatform.container;

import com.norriren.framework.apiplugin.ApiPlugin;
import com.norriren.framework.apiplugin.LKEvent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open platform container a block runs in: its API plugins, its app context (services and
 * extras), the events sent to it and the events it dispatches to the block.
 */
public class OpenPlatformContainer {
    /** Receives the events the container dispatches to its block. */
    public interface EventReceiver {
        void onEvent(String name, JSONObject data);
    }

    public static class ApiPluginManager {
        private final List<ApiPlugin> plugins = new ArrayList<>();

        public void registerPlugin(ApiPlugin plugin) {
            // Nulls are skipped, and so are plugins already listed by equals, so registering one
            // plugin twice keeps its first position.
            if (plugin != null && !plugins.contains(plugin)) {
                plugins.add(plugin);
            }
        }

        public List<ApiPlugin> getPlugins() {
            // Returns the live list, so a caller's changes affect the manager.
            return plugins;
        }
    }

    public static class AppContext {
        private final Map<Class<?>, Object> services = new HashMap<>();
        private final Map<String, Object> extras = new HashMap<>();

        public <T> void registerService(Class<T> type, T service) {
            // A second registration for the same class replaces the first. The key is the exact
            // class passed, so a service registered under an implementation class is not found by
            // its interface.
            services.put(type, service);
        }

        public <T> T getService(Class<T> type) {
            // type.cast passes null through, so an unregistered class gives null.
            return type.cast(services.get(type));
        }

        public void putExtra(String key, Object value) {
            extras.put(key, value);
        }

        public Object getExtra(String key) {
            return extras.get(key);
        }
    }

    private final ApiPluginManager apiPluginManager = new ApiPluginManager();
    private final AppContext appContext = new AppContext();
    private final List<LKEvent> sentEvents = new ArrayList<>();
    private EventReceiver receiver;

    public ApiPluginManager getApiPluginManager() {
        return apiPluginManager;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public void setEventReceiver(EventReceiver receiver) {
        this.receiver = receiver;
    }

    /** An event from the host to the container (such as a menu item to add). */
    public void sendEvent(LKEvent event) {
        // Events are kept in the order they were sent, for getSentEvents to read.
        sentEvents.add(event);
    }

    public List<LKEvent> getSentEvents() {
        return sentEvents;
    }

    /** An event from the container to its block. */
    public void dispatchEvent(String name, JSONObject data) {
        // Without a receiver the event is dropped, not queued for a later one.
        if (receiver != null) {
            receiver.onEvent(name, data);
        }
    }
}
