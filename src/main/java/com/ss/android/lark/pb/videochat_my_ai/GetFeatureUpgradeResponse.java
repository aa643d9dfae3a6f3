/*
 * Holds the server's upgrade offers in two string-keyed maps, one by feature and one by entry.
 * Both maps start empty rather than null, so a reader can look up offers without a null check.
 */
package com.ss.android.lark.pb.videochat_my_ai;

import java.util.HashMap;
import java.util.Map;

/** The server's answer with the upgrade offers: by feature, and (second version) by entry. */
public class GetFeatureUpgradeResponse {
    public Map<String, FeatureUpgrade> mfeature_upgrade_map = new HashMap<>();
    public Map<String, Entry2FeatureUpgrade> mfeature_upgrade_map_v2 = new HashMap<>();
}
