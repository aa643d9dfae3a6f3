/*
 * Holds one counted flag-read entry, which Gson writes and reads under the snake_case names given
 * in the annotations.
 */
package syvoria.usage;

import com.google.gson.annotations.SerializedName;

public class SyvoRiaUseBean {

    @SerializedName("fg_Interface_type")
    public String fgInterfaceType;

    @SerializedName("fg_key")
    public String fgKey;

    @SerializedName("fg_value_client")
    public String fgValueClient;

    @SerializedName("fg_value_server")
    public String fgValueServer;

    @SerializedName("pv")
    public int pv;

    /**
     * Gives the text saveBeans compares when merging; pv is left out so counts don't affect
     * matching.
     */
    public String describe() {
        return "SyvoRiaUseBean{" +
                "fg_key=" + fgKey +
                ", fg_value_client=" + fgValueClient +
                ", fg_value_server=" + fgValueServer +
                ", fg_Interface_type=" + fgInterfaceType +
                "}";
    }
}
