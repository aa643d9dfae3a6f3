/*
 * Wraps the single ItemInfo of a workplace component under the itemInfo key; CacheData.updateBadge
 * applies badges to this item directly.
 */
package workplace.cache;

import com.google.gson.annotations.SerializedName;
import com.ss.android.appcenter.business.net.dto.ItemInfo;

/**
 * 工作台组件节点数据封装
 */

public class WPComponentData {
    @SerializedName("itemInfo")
    public ItemInfo itemInfo;

    @Override
    public String toString() {
        return String.format("WPComponentData{itemInfo=%s}", itemInfo);
    }
}
