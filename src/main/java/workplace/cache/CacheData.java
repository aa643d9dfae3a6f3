/*
 * Holds a cached server snapshot and edits it in place; dataMap maps each stored component key to
 * that component's JSON. Each edit parses every stored value with
 * PassportUserCallbacks.parseComponent, changes the parsed object, and writes it back as JSON
 * through GsonHelper.gson, so dataMap always holds strings. removeItem deletes an app item from
 * the first component that holds it. updateBadge pushes a badge onto every matching item through
 * needsBadgeUpdate and applyBadgeToItem. Both methods are synchronized on the instance, so their
 * edits of dataMap never interleave.
 */
package workplace.cache;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.appcenter.business.helper.GsonHelper;
import com.ss.android.appcenter.business.net.dto.AppBadgeNode;
import com.ss.android.appcenter.business.net.dto.ItemInfo;
import com.ss.android.appcenter.business.net.workplacehome.TagChild;
import com.ss.android.appcenter.common.util.AppCenterLogger;
import com.ss.android.appcenter.engine.model.NodeParams;
import com.ss.android.lark.log.Log;

import tracing.CodeLocation;
import workplace.PassportUserCallbacks;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 缓存的数据
 */

public class CacheData {
    //缓存数据的md5
    @SerializedName("md5")
    public String md5;
    //缓存数据的id
    @SerializedName("id")
    public String id;
    //服务端组件缓存的原始返回数据，value是组件数据的json
    @SerializedName("data")
    public Map<String, String> dataMap;

    /**
     * 缓存数据中删除应用节点数据
     */
    public synchronized String removeItem(ItemInfo itemInfo) {
        // A successful removal returns at once, so only the first component whose itemInfos holds
        // the item is rewritten. Components where removal fails stay unchanged in dataMap.
        for (Map.Entry<String, String> componentEntry : dataMap.entrySet()) {
            String originId = componentEntry.getKey();
            // The stored key goes through NodeParams.getComponentName to get the name handed to
            // parseComponent. The raw key is kept for writing back.
            String componentId = NodeParams.getComponentName(originId);
            Object nodeObj = PassportUserCallbacks.parseComponent(componentId, componentEntry.getValue());
            if (nodeObj instanceof ComponentCache) {
                ComponentCache componentCache = (ComponentCache) nodeObj;
                Map<String, ItemInfo> itemMap = componentCache.itemInfos;
                // A component without an itemInfos map cannot hold the item, so its tag children
                // are not touched either.
                if (itemMap == null) {
                    continue;
                }
                // Only the first tag child with the same item id is dropped. This reaches dataMap
                // only if the itemInfos removal below succeeds, because that is the only branch
                // that reserializes the component.
                if (componentCache.children != null) {
                    Iterator<TagChild> iterator = componentCache.children.iterator();
                    while (iterator.hasNext()) {
                        TagChild tagChild = iterator.next();
                        if (itemInfo.getItemId().equals(tagChild.getItemId())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                String message = "remove cache item:" + itemInfo.getItemId();
                CodeLocation.record("modules/biz/appcenter/workplace/", "CacheData", "63");
                Log.i("CacheData", message);
                if (itemMap.remove(itemInfo.getItemId()) != null) {
                    // The component is reserialized under its original key, and that key is
                    // returned so the caller learns which component changed.
                    dataMap.put(originId, GsonHelper.gson.toJson(componentCache));
                    return originId;
                } else {
                    CodeLocation.record("modules/biz/appcenter/workplace/", "CacheData", "68");
                    Log.e("CacheData", "remove fail");
                }
            }
        }
        // null means that no component's itemInfos held the item.
        return null;
    }

    /**
     * 更新缓存中的应用节点角标，一个module number 更新可能会影响多个component
     */
    public synchronized Set<String> updateBadge(AppBadgeNode appBadgeNode) {
        AppCenterLogger.e("CacheData", "updateBadge, appId: " + appBadgeNode.clientId);
        // Changed components are gathered here and merged after the loop, so dataMap is not
        // written while its entries are iterated. The key set is returned: the original keys of
        // the changed components, empty when nothing matched.
        Map<String, String> componentMap = new HashMap<>();
        for (Map.Entry<String, String> componentEntry : dataMap.entrySet()) {
            String originId = componentEntry.getKey();
            String componentId = NodeParams.getComponentName(originId);
            Object nodeObj = PassportUserCallbacks.parseComponent(componentId, componentEntry.getValue());
            if (nodeObj instanceof ComponentCache) {
                ComponentCache componentCache = (ComponentCache) nodeObj;
                Map<String, ItemInfo> itemMap = componentCache.itemInfos;
                Map<String, ItemInfo> recentItemMap = componentCache.mRecentItemInfos;
                if (itemMap == null && recentItemMap == null) { //两个应用节点集合都为空
                    continue;
                }
                // Both maps are visited even after a hit, because applying the badge changes each
                // matching item. applyBadge is carried into the second call, so it ends true if
                // either map changed.
                boolean applyBadge = needsBadgeUpdate(itemMap, appBadgeNode, false);
                applyBadge = needsBadgeUpdate(recentItemMap, appBadgeNode, applyBadge);
                if (applyBadge) {
                    componentMap.put(originId, GsonHelper.gson.toJson(componentCache));
                }
            } else if (nodeObj instanceof WPComponentData) {
                //workplace组件
                WPComponentData wpData = (WPComponentData) nodeObj;
                // A workplace component holds one item, so the badge is tried on it directly.
                ItemInfo item = wpData.itemInfo;
                if (item == null) {
                    continue;
                }
                if (applyBadgeToItem(appBadgeNode, item)) {
                    componentMap.put(originId, GsonHelper.gson.toJson(wpData));
                }
            }
        }
        if (!componentMap.isEmpty()) {
            dataMap.putAll(componentMap);
        }
        return componentMap.keySet();
    }

    /**
     * Updates one item's badge node from appBadgeNode and reports whether it changed. Blocked
     * items skip the app id, normal-app and default-ability checks and go straight to the badge
     * lookup; any other item must pass all three checks.
     */
    public static boolean applyBadgeToItem(AppBadgeNode appBadgeNode, ItemInfo item) {
        boolean isBlock = item.getBlock() != null || item.isBlock();
        if (!isBlock) {
            if (!TextUtils.equals(item.getAppId(), appBadgeNode.clientId)) {
                return false;
            }
            if (!item.isNormalApp()) {
                return false;
            }
            if (item.getMobileDefaultAbilityWithCheckUrl() != appBadgeNode.appAbility) {
                return false;
            }
        }
        List<AppBadgeNode> nodes = item.badgeNodes();
        if (nodes == null) {
            return false;
        }
        AppBadgeNode targetNode = null;
        // The first node that matches both clientId and ability is the one compared; any later
        // duplicates are ignored.
        for (AppBadgeNode badgeNode : nodes) {
            boolean isSameClientId = TextUtils.equals(appBadgeNode.clientId, badgeNode.clientId);
            boolean isSameAbility = (badgeNode.appAbility == appBadgeNode.appAbility);
            if (isSameClientId && isSameAbility) {
                targetNode = badgeNode;
                break;
            }
        }
        if (targetNode == null) {
            return false;
        }
        AppCenterLogger.e("CacheData", "use cache update badge: appId: " + item.getAppId()
                + ", cache badge version: " + appBadgeNode.version
                + ", origin badge version: " + targetNode.version);
        // Stale badges are rejected, but equal versions still apply: incoming 5 over stored 3
        // applies, 3 over 3 applies, and 2 over 3 returns false.
        if (appBadgeNode.version < targetNode.version) {
            return false;
        }
        item.updateBadgeNode(appBadgeNode);
        return true;
    }

    /**
     * Runs applyBadgeToItem on every non-null item without stopping at the first hit, so all
     * matching items get the badge. Returns initApplyBadge OR whether any item changed; a null map
     * returns initApplyBadge unchanged.
     */
    private boolean needsBadgeUpdate(Map<String, ItemInfo> itemMap, AppBadgeNode appBadgeNode, boolean initApplyBadge) {
        AppCenterLogger.e("CacheData", "judgeNeedUpdateBadgeCache: appId: " + appBadgeNode.clientId);
        boolean applyBadge = initApplyBadge;
        if (itemMap != null) {
            for (ItemInfo itemInfo : itemMap.values()) {
                if (itemInfo == null) {
                    continue;
                }
                boolean itemApplyBadge = applyBadgeToItem(appBadgeNode, itemInfo);
                if (!applyBadge && itemApplyBadge) {
                    applyBadge = true;
                }
            }
        }
        return applyBadge;
    }
}
