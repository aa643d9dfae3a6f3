/*
 * Contract for supplying a list of plugin configurations on demand.
 */
package plugin3;

import com.norriren.component.openplatform.plugins.config.LKPluginConfig;

import java.util.List;

public interface PluginConfigProvider {
  List<LKPluginConfig> getPluginConfigs();
}
