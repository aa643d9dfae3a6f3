/*
 * Reads the version from data.collab_client_vars.rev.
 */
package version;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CollabVersionParser extends JsonVersionParser {
    @Override
    protected int parseVersion(String content) {
        // collab版本，是rev字段
        JSONObject jsonObject = JSON.parseObject(content);
        JSONObject dataField = jsonObject.getJSONObject("data");

        // The response code comes from inside data, not the top level; non-zero yields -1.
        int responseCode = dataField.getIntValue("code");
        if (responseCode == 0) {
            return dataField.getJSONObject("collab_client_vars")
                    .getIntValue("rev");
        }
        return defaultVersion;
    }
}
