// The workplace app center's item (app) description, as the server sends it.
package com.ss.android.appcenter.business.net.dto;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemInfo {
    /**
     * Item type codes tested by isBlock and isNormalApp; an item with any other code is neither.
     */
    public static final int TYPE_NORMAL_APP = 1;
    public static final int TYPE_BLOCK = 3;
    public static final int ABILITY_NONE = 0;

    @SerializedName("itemId")
    public String itemId;
    @SerializedName("appId")
    public String appId;
    @SerializedName("itemType")
    public int itemType;
    /**
     * Kept as a raw JSON object, to be read later by whatever uses the block.
     */
    @SerializedName("block")
    public JsonObject block;
    @SerializedName("mobileDefaultAbility")
    public int mobileDefaultAbility;
    @SerializedName("mobileUrl")
    public String mobileUrl;
    @SerializedName("badgeNodes")
    public List<AppBadgeNode> badgeNodes;

    public String getItemId() {
        return itemId;
    }

    public String getAppId() {
        return appId;
    }

    public JsonObject getBlock() {
        return block;
    }

    public boolean isBlock() {
        return itemType == TYPE_BLOCK;
    }

    public boolean isNormalApp() {
        return itemType == TYPE_NORMAL_APP;
    }

    /** The default ability, or none when the item has no link to open it with. */
    public int getMobileDefaultAbilityWithCheckUrl() {
        // A null or empty URL gives ABILITY_NONE, whatever default ability is stored; otherwise
        // the stored ability is returned unchanged.
        return mobileUrl == null || mobileUrl.isEmpty() ? ABILITY_NONE : mobileDefaultAbility;
    }

    public List<AppBadgeNode> badgeNodes() {
        return badgeNodes;
    }

    /** Puts the node in place of the one of the same app and ability. */
    public void updateBadgeNode(AppBadgeNode node) {
        // When the item came without badge nodes, the update is dropped.
        if (badgeNodes == null) {
            return;
        }
        for (int i = 0; i < badgeNodes.size(); i++) {
            AppBadgeNode old = badgeNodes.get(i);
            // Matches on ability and client id, with two null ids counting as equal. The version
            // is not compared, only the first match is replaced, and a node with no match is not
            // added.
            if (old.appAbility == node.appAbility
                    && (old.clientId == null ? node.clientId == null : old.clientId.equals(node.clientId))) {
                // Replaces the node in place, so the list has to support set.
                badgeNodes.set(i, node);
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only the two ids are shown, so the block and the badge nodes stay out of logs.
        return "ItemInfo{itemId=" + itemId + ", appId=" + appId + "}";
    }
}
