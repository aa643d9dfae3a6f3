/*
 * Contract for recording plugin configs, listing those for a given plugin environment, and
 * creating an ApiPlugin from an assembled PluginConfig.
 */
package plugin3;

import com.bytedance.ee.lark.plugin_annotation.bean.PluginEnv;
import com.norriren.component.openplatform.plugins.config.LKPluginConfig;
import com.norriren.framework.apiplugin.ApiPlugin;

import java.util.List;

public interface PluginRegistry {
  void register(LKPluginConfig pluginConfig);

  List<LKPluginConfig> getPluginConfigs(PluginEnv env);

  ApiPlugin createPlugin(PluginConfig pluginConfig);
}
