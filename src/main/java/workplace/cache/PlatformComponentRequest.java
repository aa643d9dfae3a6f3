/*
 * Request body for one platform component's data, sent through Gson with the JSON keys moduleType,
 * componentId and params. The constructor sets all three fields.
 */
package workplace.cache;

import com.google.gson.annotations.SerializedName;

/**
 * 向服务端请求平台组件数据使用的请求体
 */

public class PlatformComponentRequest {
    @SerializedName("moduleType")
    public int moduleType; //模块类型

    @SerializedName("componentId")
    public String componentId; //组件id

    @SerializedName("params")
    public String params; //请求参数

    @Override
    public String toString() {
        // toString prints all three fields on one line; moduleType goes through %d, and a null
        // componentId or params prints as null.
        return String.format("PlatformComponentRequest{moduleType=%d, componentId='%s', params='%s'}",
                moduleType, componentId, params);
    }

    public PlatformComponentRequest(int moduleType, String componentId, String params) {
        this.moduleType = moduleType;
        this.componentId = componentId;
        this.params = params;
    }
}
