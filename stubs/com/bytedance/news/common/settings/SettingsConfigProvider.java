// Stand-in for the maker's settings SDK's config provider: hands the settings storage a config
// that may supply its preferences.
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    SettingsConfig getConfig();
}
