// The workplace app center's child of a tag (group) component: the item it shows.
package com.ss.android.appcenter.business.net.workplacehome;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one item id, bound to the JSON key "itemId" whatever field naming policy Gson uses.
 */
public class TagChild {
    @SerializedName("itemId")
    public String itemId;

    public String getItemId() {
        return itemId;
    }
}
