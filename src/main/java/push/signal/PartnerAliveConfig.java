/*
 * Parses a string-keyed settings map into timing limits, a list of allowed scenes and a
 * per-package scene map for partner apps. Interval settings are multiplied by 1000 after parsing.
 * The collect_list JSON is filtered by install status, scene count and display name before it is
 * stored. Any failure while reading the JSON is logged and swallowed, leaving collectList empty or
 * holding the entries kept up to that point. packageNames is then copied from its keys, and
 * isAvailable reports whether both scenes and partner entries are present.
 */
package push.signal;

import android.text.TextUtils;

import com.bytedance.push.utils.PushLogger;
import com.ss.android.message.AppProvider;
import com.ss.android.message.util.ToolUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartnerAliveConfig {
    public List<String> allowScenes;

    public long effectMinIntervalFromLaunch;

    public long minCollectInterval;

    public int maxCollectCount;

    public long collectIntervalAfterForeground;

    public long minIntervalAfterBackground;

    public long maxIntervalAfterBackground;

    public long depthsLoopDetectInterval;

    private boolean onlyCollectInstalledApp;

    public Map<String, String> packageToNameMap;
    public List<String> packageNames;

    public Map<String, List<String>> collectList;

    public PartnerAliveConfig(Map<String, String> settings) {
        if (settings == null) {
            settings = new HashMap<>();
        }

        String allowScene = settings.get("allow_scene");
        // A missing or empty allow_scene gives an empty list; otherwise "a,b" becomes [a, b], held
        // in a fixed-size list backed by the split array.
        if (!TextUtils.isEmpty(allowScene)) {
            allowScenes = Arrays.asList(allowScene.split(","));
        } else {
            allowScenes = new ArrayList<>();
        }

        // Each interval is parsed with the given number as the fallback and then multiplied by
        // 1000, so the fallback 60 becomes 60000.
        effectMinIntervalFromLaunch = ToolUtils.parseLong(settings.get("effect_min_interval_from_launch"), 60L) * 1000;

        minCollectInterval = ToolUtils.parseLong(settings.get("min_collect_interval"), 60L) * 1000;

        // Unlike the intervals, this count is not multiplied.
        maxCollectCount = ToolUtils.parseInt(settings.get("max_collect_count_in_one_loop"),  5);

        collectIntervalAfterForeground = ToolUtils.parseLong(settings.get("collect_interval_after_foreground"), 10L) * 1000;

        minIntervalAfterBackground = ToolUtils.parseLong(settings.get("min_interval_after_background"), 3L) * 1000;

        maxIntervalAfterBackground = ToolUtils.parseLong(settings.get("max_interval_after_background"), 8L) * 1000;

        depthsLoopDetectInterval = ToolUtils.parseLong(settings.get("depths_loop_detect_interval"), 60L) * 1000;

        // With true as the fallback, packages are filtered by install status unless the setting
        // turns it off.
        onlyCollectInstalledApp = ToolUtils.parseBool(settings.get("only_collect_installed_app"), true);

        String rawCollectList = settings.get("collect_list");
        String rawPackageToName = settings.get("package_to_name_map");

        try {
            // With no collect_list the JSON block is skipped, and collectList is created empty
            // further down.
            if (TextUtils.isEmpty(rawCollectList)) {
            } else {
                JSONObject collectListJson = new JSONObject(rawCollectList);
                // package_to_name_map is parsed only when collect_list is present; if it cannot be
                // parsed, the catch below runs before collectList is created.
                JSONObject packageToNameMapJson = new JSONObject(rawPackageToName);
                collectList = new HashMap<>();
                packageToNameMap = new HashMap<>();
                for (Iterator<String> iterator = collectListJson.keys(); iterator.hasNext(); ) {
                    String p = iterator.next();

                    // skip partner packages not installed on this device
                    if (onlyCollectInstalledApp && !ToolUtils.isInstalledApp(AppProvider.getApp(), p)) {
                        PushLogger.info("PartnerAliveStatusSignalExtraConfig", "ignore not installed app: " + p);
                        continue;
                    } else {
                        PushLogger.d("PartnerAliveStatusSignalExtraConfig", "add installed app: " + p);
                    }

                    // getJSONArray and getString throw when a value is missing or can't be
                    // converted, which ends the whole loop in the catch while keeping the packages
                    // already added.
                    JSONArray jsonArray = collectListJson.getJSONArray(p);
                    List<String> scenes = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        scenes.add(jsonArray.getString(i));
                    }
                    // A package is kept only when it lists at least one scene and has a non-empty
                    // name; both maps receive it together, so their keys stay matched.
                    if (!scenes.isEmpty()) {
                        String icon = packageToNameMapJson.getString(p);
                        if (TextUtils.isEmpty(icon)) {
                            PushLogger.info("PartnerAliveStatusSignalExtraConfig", "ignore empty partner name app: " + p);
                        } else {
                            packageToNameMap.put(p, icon);
                            collectList.put(p, scenes);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            PushLogger.error("PartnerAliveStatusSignalExtraConfig","exception:" + throwable.getLocalizedMessage());
        }

        // collectList is still null here if parsing failed before it was created.
        if (TextUtils.isEmpty(rawCollectList) || collectList == null) {
            collectList = new HashMap<>();
        }

        // The list follows the HashMap's key order, which is unspecified.
        packageNames = new ArrayList<>(collectList.keySet());
    }

    /**
     * True only when at least one scene is allowed and at least one partner package survived
     * filtering.
     */
    public boolean isAvailable() {
        return !(allowScenes.isEmpty() || collectList.isEmpty());
    }
}
