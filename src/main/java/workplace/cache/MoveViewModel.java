/*
 * data carries the component's payload as a JSON string to be parsed a second time;
 * PassportUserCallbacks.parseComponent takes such a string together with componentId.
 */
package workplace.cache;

import com.google.gson.annotations.SerializedName;

/**
 * 模块数据: one module of a workplace page as the server returns it, the answer to a
 * {@link PlatformComponentRequest}.
 */
public class MoveViewModel {
    @SerializedName("moduleType")
    public int moduleType; //模块类型

    @SerializedName("componentId")
    public String componentId; //组件id

    @SerializedName("data")
    public String data; //组件数据的json
}
