/*
 * Gson-mapped server response holding an integer code plus a ModuleDataList payload.
 */
package workplace.cache;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端请求返回体
 */

public class ModuleResponse {
    @SerializedName("code")
    public int code; //返回码

    @SerializedName("data")
    public ModuleDataList data; //数据
}
