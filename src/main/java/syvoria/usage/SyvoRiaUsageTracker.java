/*
 * Counts how often feature-flag values are read and sends those counts as "fg_use_client" events.
 * Each record call builds a bean with pv 1 and buffers it per scene. When a scene holds 100 beans,
 * the batch goes to the CPU executor and then the IO executor, which merges it into pendingBeans
 * and flushes once the configured threshold is reached. A flush folds the scene caches and pending
 * beans into a JSON set stored in UserSP, and reportTrack sends that set in chunks and then clears
 * it. shouldReport uses the app version and the last report time to decide whether a report is
 * due.
 */
package syvoria.usage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norriren.framework.thread.CoreThreadPool;
import com.norriren.framework.utils.ApkUtil;
import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.lark.syvoria.SyvoRiaModule;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.util.share_preference.UserSP;

import fgstore.FGSpStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import app.report7.ModuleLogger;

public class SyvoRiaUsageTracker {
    /**
     * cacheBean hands work to cpuExecutor, whose task passes it on to ioExecutor through
     * reportAsync, so merging never runs on the thread that records the value.
     */
    ExecutorService ioExecutor = CoreThreadPool.getDefault().newSerialIODensityThreadPool("fg_use_client_collect");
    ExecutorService cpuExecutor = CoreThreadPool.getDefault().newSerialCpuDensityThreadPool("fg_use_client_collect_global_feature_gating_service");
    /**
     * reportLock makes flushes and reports run one at a time, so the read-merge-write of the
     * stored JSON never interleaves. cacheLock guards the plain HashMap of per-scene caches.
     */
    private final Object reportLock = new Object();
    private final Object cacheLock = new Object();
    private final Map<String, CopyOnWriteArraySet<SyvoRiaUseBean>> beanCacheByScene = new HashMap<>();

    /**
     * Both stay zero until reportAsync first reads them from the dependency; with a threshold of
     * 0, every addBean flushes.
     */
    int reportThreshold;
    int batchSize;
    /**
     * Beans that are merged but not yet stored; the copy-on-write set lets mergeBean iterate while
     * other threads add or clear.
     */
    Set<SyvoRiaUseBean> pendingBeans = new CopyOnWriteArraySet<>();
    /**
     * The instance is created the first time getInstance touches this holder class, and the JVM
     * makes that initialization thread-safe.
     */
    private static class InstanceHolder {
        private static SyvoRiaUsageTracker instance = new SyvoRiaUsageTracker();
    }

    public static SyvoRiaUsageTracker getInstance() {
        return InstanceHolder.instance;
    }

    private SyvoRiaUsageTracker() {
        SyvoRiaModule.getDependency().registerFgChangeListener(this::onFlagChanged);
    }

    /**
     * Drops merged but unsaved counts on any flag change; the scene caches and the stored counts
     * are kept.
     */
    private void onFlagChanged(boolean oldFlag) {
        clearPendingBeans();
    }

    /**
     * Rebuilds beans from the stored JSON array by turning each element back into text with
     * toString and parsing it as a SyvoRiaUseBean. An empty stored value makes fromJson return
     * null, which is treated as an empty set. A failure inside the loop is logged, and the beans
     * parsed so far are returned.
     */
    private Set<SyvoRiaUseBean> loadSpBeans() {
        ModuleLogger.d("modules/platform/syvoria-v2-impl/", "SyvoRiaHealthTracker", "98");
                
        Log.i("SyvoRiaTracker", "getAndUpdateSpBeanSet called");
        Gson gson = new Gson();
        String beanSetJson = UserSP.getInstance().getString("user_sp_fg_params", "");
        Set<String> beanJsonList = gson.fromJson(beanSetJson, Set.class);

        Set<SyvoRiaUseBean> beanSet = new HashSet<>();

        try {
            if (beanJsonList == null) {
                beanJsonList = new HashSet<>();
            }
            for (Object bean : beanJsonList) {
                SyvoRiaUseBean currentBean = gson.fromJson(bean.toString(), SyvoRiaUseBean.class);
                beanSet.add(currentBean);
            }
        } catch (Exception e) {
            ModuleLogger.d("modules/platform/syvoria-v2-impl/", "SyvoRiaHealthTracker", "112");
            Log.e("SyvoRiaTracker", "getSpBeanSet error", e);
        }
        return beanSet;
    }

    /**
     * 添加单个bean，如果本地包含则pageview ＋1，达到阈值时调用{@link #flush()}
     */
    private void addBean(SyvoRiaUseBean bean) {
        mergeBean(bean);
        // Compares the number of distinct merged entries, not pv, with the threshold: a threshold
        // of 50 flushes once 50 different key/value/page combinations are pending.
        if (pendingBeans.size() < reportThreshold) {
            return;
        }
        flush();
    }

    /**
     * Scene caches are merged into pendingBeans first, so saveBeans stores them in the same pass
     * together with the existing stored set.
     */
    private void flushAll() {
        flushPendingCache();
        Set<SyvoRiaUseBean> spBeans = loadSpBeans();
        saveBeans(spBeans);
    }


    /**
     * SyvoRiaUseBean keeps identity equals, so each record call adds a new entry and the limit of
     * 100 counts calls per scene.
     */
    private void cacheBean(String scene, SyvoRiaUseBean bean) {
        Set<SyvoRiaUseBean> beanToFlush = null;
        synchronized (cacheLock) {
            CopyOnWriteArraySet<SyvoRiaUseBean> beans = beanCacheByScene.get(scene);
            if (beans == null) {
                beans = new CopyOnWriteArraySet<>();
                beanCacheByScene.put(scene, beans);
            }

            beans.add(bean);
            if (beans.size() >= 100) {
                // The full set is copied and the scene removed inside the lock, so later records
                // start a fresh set while the copy is reported outside the lock.
                beanToFlush = new HashSet<>(beans);
                //reset
                beanCacheByScene.remove(scene);
            }
        }

        if (beanToFlush != null) {
            final Set<SyvoRiaUseBean> snapshot = beanToFlush;
            cpuExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    SyvoRiaUsageTracker.getInstance().reportAsync(snapshot);
                }
            });
        }
    }

    /**
     * Takes and empties the whole cache under cacheLock, then merges outside it; pendingBeans
     * tolerates other threads adding to it during that merge.
     */
    private void flushPendingCache() {
        Map<String, CopyOnWriteArraySet<SyvoRiaUseBean>> pendingCache;
        synchronized (cacheLock) {
            if (CollectionUtils.isEmpty((beanCacheByScene))) {
                return;
            }
            pendingCache = new HashMap<>(beanCacheByScene);
            beanCacheByScene.clear();
        }
        flushCacheMap(pendingCache);
    }

    private void flushCacheMap(Map<String, CopyOnWriteArraySet<SyvoRiaUseBean>> beanCache) {
        if (CollectionUtils.isEmpty(beanCache)) {
            return;
        }
        Collection<CopyOnWriteArraySet<SyvoRiaUseBean>> values = beanCache.values();
        for (CopyOnWriteArraySet<SyvoRiaUseBean> currentValues : values) {
            for (SyvoRiaUseBean bean : currentValues) {
                mergeBean(bean);
            }
        }
    }

    /**
     * Beans match when key, client value, server value and page name are all equal
     * (TextUtils.equals treats two nulls as equal). A match gains 1 pv; otherwise the bean itself
     * is added.
     */
    private void mergeBean(SyvoRiaUseBean bean) {
        boolean found = false;
        for (SyvoRiaUseBean fgb : pendingBeans) {
            if (TextUtils.equals(fgb.fgKey, bean.fgKey) &&
                    TextUtils.equals(fgb.fgValueClient, bean.fgValueClient) &&
                    TextUtils.equals(fgb.fgValueServer, bean.fgValueServer) &&
                    TextUtils.equals(fgb.fgInterfaceType, bean.fgInterfaceType)) {
                fgb.pv += 1;
                found = true;
                break;
            }
        }
        if (!found) {
            pendingBeans.add(bean);
        }
    }

    /**
     * 保存
     */
    private void saveBeans(Set<SyvoRiaUseBean> spSet) {
        Gson gson = new Gson();
        // Matches by describe() text, which covers the same four fields. A stored pv of 3 plus a
        // pending pv of 2 becomes 5, and pending beans with no match are appended.
        for (SyvoRiaUseBean newBean : pendingBeans) {
            boolean spHasNewBean = false;
            for (SyvoRiaUseBean spBean : spSet) {
                if (TextUtils.equals(spBean.describe(), newBean.describe())) {
                    spHasNewBean = true;
                    spBean.pv += newBean.pv;
                    break;
                }
            }
            if (!spHasNewBean) {
                spSet.add(newBean);
            }
        }

        String newBeans = gson.toJson(spSet);
        UserSP.getInstance().putString("user_sp_fg_params", newBeans);
        // Clearing pending after the write stops the same counts from being added again on the
        // next save.
        clearPendingBeans();
    }

    public void clearSpBeans() {
        UserSP.getInstance().remove("user_sp_fg_params");
    }

    public void clearPendingBeans() {
        pendingBeans.clear();
    }


    /**
     * 调用处可以在多线程环境下进行，此方法内会异步 打点
     */
    public void recordServerValue(String key, boolean serverValue, String pageName, String scene) {
        // Nothing is recorded while tracking is disabled; a null from isFgTrackDisabled counts as
        // enabled.
        if (Boolean.TRUE.equals(SyvoRiaModule.getDependency().isFgTrackDisabled())) {
            return;
        }
        SyvoRiaUseBean bean = new SyvoRiaUseBean();
        // The client value stays null here, so these beans never merge with beans from
        // recordClientValue.
        bean.fgValueServer = serverValue ? "1" : "0";
        bean.fgKey = key;
        bean.fgInterfaceType = pageName;
        bean.pv = 1;
        cacheBean(scene, bean);
    }

    public void recordClientValue(String key, boolean clientValue, String pageName, boolean serverValue, String scene) {
        if (Boolean.TRUE.equals(SyvoRiaModule.getDependency().isFgTrackDisabled())) {
            return;
        }
        SyvoRiaUseBean bean = new SyvoRiaUseBean();
        bean.fgValueClient = clientValue ? "1" : "0";
        bean.fgValueServer = serverValue ? "1" : "0";
        bean.fgKey = key;
        bean.fgInterfaceType = pageName;
        bean.pv = 1;
        cacheBean(scene, bean);
    }

    public void reportAsync(final Set<SyvoRiaUseBean> beans) {
        ioExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Threshold and batch size are read again for every batch, so a config change
                // takes effect from the next batch.
                reportThreshold = SyvoRiaModule.getDependency().getFgUseReportThreshold();
                batchSize = SyvoRiaModule.getDependency().getFgUseReportBatchSize();

                for (SyvoRiaUseBean bean : beans) {
                    SyvoRiaUsageTracker.this.addBean(bean);
                }
            }
        });
    }

    /**
     * Stores everything first, then splits the stored set into chunks of batchSize and sends each
     * chunk as one event.
     */
    public void reportTrack() {
        try {
            synchronized (reportLock) {
                flushAll();
                Gson gson = new Gson();

                Set<SyvoRiaUseBean> spSet = loadSpBeans();
                Set<Set<SyvoRiaUseBean>> paramsSet = new HashSet<>();
                Set<SyvoRiaUseBean> countSet = new HashSet<>();
                int count = 0;
                for (SyvoRiaUseBean fgb : spSet) {
                    countSet.add(fgb);
                    count++;
                    // With 5 beans and a batchSize of 2, the chunks hold 2, 2 and 1. If batchSize
                    // is still 0, count never matches and all beans go out as one chunk.
                    if (count == batchSize) {
                        paramsSet.add(countSet);
                        count = 0;
                        countSet = new HashSet<>();
                    }
                }

                if (countSet.size() > 0) {
                    paramsSet.add(countSet);
                }

                for (Set<SyvoRiaUseBean> eventParams : paramsSet) {
                    String newBeans = gson.toJson(eventParams);
                    JSONObject eventData = new JSONObject();
                    eventData.put("fg_params", newBeans);
                    SyvoRiaModule.getDependency().sendEvent("fg_use_client", eventData);
                    String logStr = "reportTrack success, params:" + eventData.toString();
                    ModuleLogger.d("modules/platform/syvoria-v2-impl/", "SyvoRiaHealthTracker", "170");
                    Log.i("SyvoRiaTracker", logStr);
                }
                // Storage is cleared and the timestamp written only after every chunk is sent; an
                // exception skips both steps, so the beans stay for the next attempt.
                clearSpBeans();
                FGSpStore.forUser(SyvoRiaModule.getDependency().getUserId()).putLong("fg_report_time_stamp", System.currentTimeMillis());
            }
        } catch (Exception e) {
            ModuleLogger.d("modules/platform/syvoria-v2-impl/", "SyvoRiaHealthTracker", "178");
            Log.e("SyvoRiaTracker", "reportTrack error", e, true);
        }
    }

    /**
     * Always stores the current version code as a side effect, so a version change is seen by only
     * one call.
     */
    public boolean shouldReport() {
        String userId = SyvoRiaModule.getDependency().getUserId();
        int curVersionCode = ApkUtil.getAppVersionCode(SyvoRiaModule.getDependency().getContext());

        // A stored 0 means no earlier version, so a first run does not count as an upgrade; an
        // upgrade also discards the stored counts.
        int lastVersionCode = FGSpStore.forUser(userId).getInt("last_app_version", 0);
        FGSpStore.forUser(userId).putInt("last_app_version", curVersionCode);
        //安装覆盖后跳过上报
        if (curVersionCode != lastVersionCode && lastVersionCode != 0) {
            clearSpBeans();
            return false;
        }
        long lastReportTime = FGSpStore.forUser(userId).getLong("fg_report_time_stamp", 0);
        //是不是第一次上报
        if (lastReportTime == 0) {
            return true;
        }
        // 3600000 ms is one hour since the last report.
        return System.currentTimeMillis() - lastReportTime >= 3600000L;
    }

    /**
     * Takes reportLock so it cannot interleave with reportTrack; addBean also calls it when the
     * threshold is reached.
     */
    public void flush() {
        synchronized (reportLock) {
            flushAll();
        }
    }
}
