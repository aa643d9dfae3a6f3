/*
 * Gson fills the three public fields from the JSON names in @SerializedName, so recentItemInfos
 * lands in mRecentItemInfos. Keys missing from the JSON leave a field null.
 */
package workplace.cache;

import com.google.gson.annotations.SerializedName;
import com.ss.android.appcenter.business.net.dto.ItemInfo;
import com.ss.android.appcenter.business.net.workplacehome.TagChild;

import java.util.List;
import java.util.Map;

/**
 * A cached component holding app nodes: its items by item id, its recently used items, and the
 * children (items in order) that its tags show.
 */
public class ComponentCache {
    @SerializedName("itemInfos")
    public Map<String, ItemInfo> itemInfos;
    @SerializedName("recentItemInfos")
    public Map<String, ItemInfo> mRecentItemInfos;
    @SerializedName("children")
    public List<TagChild> children;
}
