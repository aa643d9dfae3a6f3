package plugin.env;

import java.util.List;
import java.util.Map;

/**
 * 插件运行环境接口
 */
public interface PluginEnvironment {

    /**
     * 插件配置
     */
    Map<String, List<String>> getPluginConfig();

    /**
     * 是否开启插件
     */
    boolean isEnabled();

    /**
     * 获取插件的nativeLibraryDir
     */
    String getPluginNativeLibraryDir(String pluginName);

    /**
     * 判断是不是lark端上环境
     */
    boolean isLarkEnv();
}
