/*
 * Contract PluginLoader uses to name, check and load a plugin, either synchronously or
 * asynchronously.
 */
package plugin;

import android.content.Context;

public interface PluginService2 {
  String getPluginPackage();

  boolean loadPlugin(Context ctx, String pluginName);

  boolean isPluginAvailable(String pluginName);

  void loadPluginAsync(Context ctx, String pluginName, boolean isAsyncHide, PluginLoadListener
      listener);
}
