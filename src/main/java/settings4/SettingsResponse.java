/*
 * Mutable holder for a settings response with no logic. It carries its payload both as
 * SettingsData and as JSON.
 */
package settings4;

import com.bytedance.news.common.settings.api.SettingsData;

import org.json.JSONObject;

/**
 * settings 服务端响应
 */
public class SettingsResponse {
    public String source;
    public boolean enabled;
    public long timestamp;
    public SettingsData data;
    public JSONObject json;
}
