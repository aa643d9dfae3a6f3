/*
 * Gets a plugin service, either the one passed in or one created by reflection from two fixed
 * class names, and loads its plugin package, reporting the outcome to an optional listener. When
 * the service says the plugin is available, it loads asynchronously and, on success, also calls
 * loadPlugin before reporting. Otherwise it loads synchronously. The static loaded flag makes
 * every later load call, on any loader, fail at once after one success.
 */
package plugin;

import android.content.Context;

public class PluginLoader {

    private static boolean loaded;
    private Context context;
    private PluginService2 plugin;
    private String pluginName;

    public PluginLoader(Context context, PluginService2 pluginService) {
        this.context = context;
        initPlugin(pluginService);
    }

    /**
     * Any Throwable, or an object that does not implement PluginService2, yields null.
     */
    private PluginService2 instantiatePlugin(String pluginName) {
        try {
            Class pluginClass = Class.forName(pluginName);
            Object obj = pluginClass.newInstance();
            if (obj instanceof PluginService2) {
                return (PluginService2) obj;
            }
        } catch (Throwable ignore) {
            // no-op
        }
        return null;
    }

    private void initPlugin(PluginService2 pluginService) {
        plugin = pluginService;
        if (plugin == null) {
            plugin = instantiatePlugin("com.bytedance.map.aweme.plugin.AwemePluginServiceImpl");
        }
        if (plugin == null) {
            plugin = instantiatePlugin("com.ss.android.ugc.aweme.poi_map");
        }
        if (plugin != null) {
            // Without a service, pluginName stays null and load fails immediately.
            pluginName = plugin.getPluginPackage();
        }
    }

    private void notifyFail(PluginLoadListener listener) {
        if (listener != null) {
            listener.onFail();
        }
    }

    private void notifySuccess(PluginLoadListener listener) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void load(PluginLoadListener listener) {
        if (plugin == null || loaded) {
            notifyFail(listener);
            return;
        }
        if (plugin.isPluginAvailable(pluginName)) {
            plugin.loadPluginAsync(context, pluginName, true, new PluginLoadListener() {
                @Override
                public void onSuccess() {
                    plugin.loadPlugin(context, pluginName);
                    // The listener hears success before loaded is set, so a load call made from
                    // inside onSuccess still proceeds.
                    notifySuccess(listener);
                    loaded = true;
                }

                @Override
                public void onFail() {
                    notifyFail(listener);
                }
            });
        } else {
            if (plugin.loadPlugin(context, pluginName)) {
                notifySuccess(listener);
                loaded = true;
            } else {
                notifyFail(listener);
            }
        }
    }
}
