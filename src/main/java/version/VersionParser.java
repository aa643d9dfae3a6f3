/*
 * Returns data.version when the top-level code is 0, otherwise -1; a missing version field reads
 * as 0.
 */
package version;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 解析普通版本号
 *
 */
public class VersionParser extends JsonVersionParser {
    @Override
    protected int parseVersion(String content) {
        JSONObject jsonObject = JSON.parseObject(content);
        int responseCode = jsonObject.getIntValue("code");
        if (responseCode == 0) {
            return jsonObject.getJSONObject("data")
                    .getIntValue("version");
        }
        return defaultVersion;
    }
}
