/*
 * Loads workplace portal templates: it reads a cached template list and schema, fetches the list
 * (or a single preview template when a container key is set), picks or diffs the template to show,
 * and downloads its schema with URL fallback and retries. runRefreshWorkflow builds an RxJava
 * chain on the io scheduler that passes one mutable TemplateWorkflow through the read-cache, list
 * or preview, and content steps. The result is then handed on the main thread to
 * dispatchWorkflowResult, which routes on workflow.action to LiveData updates or listener
 * callbacks. currentTemplateInfo, waitingTemplateInfo, pendingWorkflow and silentWorkflow carry
 * state between runs. skipStep fills static preload fields that the first cache read consumes.
 */
package workplace;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Lists;
import com.bytedance.lark.pb.basic.v1.SendHttpResponse;
import com.norriren.framework.callback.UICallbackExecutor;
import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.appcenter.business.dto.WPDefaultResponse;
import com.ss.android.appcenter.business.monitor.statistics.BizStatistics;
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkError;
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkResponse;
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkResult;
import com.ss.android.appcenter.business.net.networkv2.common.WPNetworkDecoupling;
import com.ss.android.appcenter.business.net.template.TemplateCache;
import com.ss.android.appcenter.business.net.template.TemplateDetailResponse;
import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.business.net.template.TemplateListResponse;
import com.ss.android.appcenter.business.net.template.TemplateMonitorApi;
import com.ss.android.appcenter.business.net.template.container.TemplateUpdateInfo;
import com.ss.android.appcenter.business.tab.business.TemplateRetrySettingsHandler;
import com.ss.android.appcenter.business.tab.fragmentv3.cache.WPTemplateCacheHelper;
import com.ss.android.appcenter.business.tab.fragmentv3.cache.WPTemplateCacheManager;
import com.ss.android.appcenter.business.tab.fragmentv3.cache.WPUserCacheHelper;
import com.ss.android.appcenter.business.helper.BootTimeMetric;
import com.ss.android.appcenter.business.helper.GsonHelper;
import com.ss.android.appcenter.common.util.AppCenterLogger;
import com.ss.android.appcenter.common.util.CacheKeyUtils;
import com.ss.android.appcenter.common.util.ListUtils;
import com.ss.android.appcenter.common.util.ThreadUtils;
import com.ss.android.appcenter.common.util.VersionUtils;
import com.ss.android.appcenter.engine.template.TemplateManager;
import com.ss.android.appcenter.engine.template.TemplateSchema;
import com.ss.android.appcenter.engine.template.TemplateWrapper;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.evbevex.model.EvbeVexCode;
import com.ss.android.lark.evbevex.service.EvbeVex;
import com.ss.android.lark.sdk.SdkSender;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bridge12.DelegatingServiceProvider;
import app.bridge12.UserInfoProvider;

import config.LowCodeTemplateConfig;
import config.WebTemplateConfig;

import app.common.MainThreadExecutor;

import monitor.MonitorCodes;
import monitor.MonitorReporter;

import evbevex.trace.OpTraceManager;

import apipath.MonitorPaths;

import app.report7.ModuleLogger;

import view.ApiProxy;

/**
 * Each instance holds one listener and two LiveData streams. Whether containerKey is empty
 * decides, throughout the class, between normal portal loading with persistent caching and preview
 * loading with no caching.
 */
public class WorkplaceTemplateService implements TemplateManager {
    private static final String TAG = "WorkplaceTemplateService";

    /**
     * Baseline for every diff in pickTemplateInfo, diffCacheAndAction and isDifferentFromCurrent.
     * It is written in updateTemplate, which runs on the io thread when reached through
     * readFromCacheStep and on the main thread otherwise, and it is read from io steps, hence
     * volatile. Null means nothing applied yet; setTemplateInfo resets it to null.
     */
    @Nullable
    private volatile TemplateInfo currentTemplateInfo;

    /**
     * Snapshot taken once in the constructor; checkNeedUpdate(false) returns it, while
     * checkNeedUpdate(true) re-reads the user cache.
     */
    private final boolean hasCachedTemplate;
    /**
     * Constructor-time counterpart for tryUpdate(false). It reads the same per-user key as
     * hasCachedTemplate, through the boolean getter with default false.
     */
    private final boolean hasLastUsedTemplate;
    /**
     * Receives wrappers only through postTemplateWrapper, which updateTemplate schedules on the UI
     * executor, because LiveData.setValue must run on the main thread.
     */
    private final MutableLiveData<TemplateWrapper> templateLiveData = new MutableLiveData<>();
    /**
     * Set from the main thread by posted runnables, dispatchTplData and dispatchWorkflow, and
     * cleared on downgrade. getState reports its size, and readFromCacheStep reads it to find the
     * target template.
     */
    private final MutableLiveData<List<TemplateInfo>> templateListLiveData = new MutableLiveData<>();
    /**
     * Starts as a PluginHost and release swaps a fresh PluginHost back in, so callbacks have a
     * receiver before addWorkflowListener and after removal.
     */
    private TemplateWorkflowListener workflowCallback = new PluginHost();

    /**
     * Template requested through setTemplateInfo. setLoadingEnabled turns it into a targeted
     * workflow, and updateTemplate clears it once a wrapper is applied with updateTemplate true.
     */
    private TemplateInfo waitingTemplateInfo;
    /**
     * Created in the constructor. Every list, preview and content request, and every monitor
     * report, goes through this one object.
     */
    private TemplateMonitorApi templateApi;

    /**
     * Subscription of the chain now running. onSubscribe sets it, every terminal callback nulls
     * it, and it is disposed when a newer accepted workflow starts or when refreshTemplate is
     * called.
     */
    @Nullable
    private Disposable refreshDisposable;
    /**
     * Copy of the running workflow, used by isNewWorkflow to reject an identical request and by
     * runRefreshWorkflow's guard. Terminal callbacks and onRefreshDisposed reset it to null.
     */
    @Nullable
    private TemplateWorkflow pendingWorkflow;
    // skipStep()时保存的preload执行结果
    @Nullable
    private static volatile TemplateWrapper preloadedWrapper;
    // skipStep()时保存的preload执行结果
    @Nullable
    private static volatile List<TemplateInfo> preloadedTemplateList;
    // 用于存储 dispatchWorkflow 传进来的 TemplateWorkflow 执行异步任务
    @Nullable
    private TemplateWorkflow silentWorkflow;

    /**
     * A non-empty key switches to preview mode. The chain uses the preview request instead of
     * cache and list steps, no template id or schema is persisted, both has* checks return false,
     * and dispatchWorkflowResult uses its preview switch.
     */
    @Nullable
    private String containerKey;

    /**
     * Delegates with a null key, which selects normal, non-preview loading.
     */
    public WorkplaceTemplateService() {
        this(null);
    }

    public WorkplaceTemplateService(@Nullable String key) {
        // The key must be assigned before the two has* calls below, because both return false
        // whenever it is non-empty.
        this.containerKey = key;
        // Both checks read the per-user cache on the constructing thread and freeze the results in
        // the final fields.
        this.hasCachedTemplate = hasCachedTemplate();
        this.hasLastUsedTemplate = hasLastUsedTemplate();
        this.templateApi = new TemplateMonitorApi();
    }

    /**
     * 通知业务层有错误信息
     */
    private void dispatchWkpError(TemplateWorkflow workflow) {
        // 已从缓存读到有效数据时，不通知页面层
        if (workflow.loadCache && workflow.result != null && workflow.result.isDataValid()) {
            AppCenterLogger.info(TAG, "dispatchWkpError:canceled!!,read cache success" + workflow);
            return;
        }
        // Reached for action -5 in both modes. The whole workflow, including any tplList and
        // result, is forwarded to the listener's onLoadCache.
        AppCenterLogger.info(TAG, "dispatchWkpError:" + workflow);
        workflowCallback.onLoadCache(workflow);
    }

    /**
     * 通知业务层有升级
     */
    private void dispatchWkpUpgrade(TemplateWorkflow workflow) {
        // Reached for action -4. A missing result is ignored, so nothing is dispatched when the
        // content step produced no wrapper.
        if (workflow.result == null) {
            AppCenterLogger.info(TAG, "dispatchWkpUpgrade: data empty, ignored!");
            return;
        }
        AppCenterLogger.info(TAG, "dispatchWkpUpgrade,need" +
                " " + "confirm workflow=" + workflow);
        // Without confirmation, the last-template flag is set and dispatchTplData runs with
        // isEnsure true, so onTemplateInfoChanged fires before the wrapper is applied.
        // pickTemplateInfo sets needConfirm true for -4, so that path normally goes to onError
        // instead.
        if (!workflow.needConfirm) {
            saveLastTemplateFlag(true);
            dispatchTplData(workflow, true);
            return;
        }
        // With needConfirm set, the workflow goes to the listener's onError and nothing is applied
        // here.
        workflowCallback.onError(workflow);
    }

    /**
     * Mutates and returns the same list, keeping only low-code and web entries. Example: [low-code
     * A, web B, other C] becomes [A, B]. A null or empty list is returned untouched.
     */
    private List<TemplateInfo> filterSupportedTemplates(List<TemplateInfo> tplList) {
        if (tplList == null || tplList.isEmpty()) {
            return tplList;
        }

        ArrayList<TemplateInfo> invalidTemplates = new ArrayList<>();
        for (TemplateInfo tplInfo : tplList) {
            if (tplInfo.isLowCodeType()) {
                // 支持的类型，保留
            } else if (tplInfo.isWebType()) {
                // 支持的类型，保留
            } else {
                // 过滤 客户端不支持的模板类型
                ApiProxy.addToArrayList(invalidTemplates, tplInfo);
            }
        }
        // removeAll drops every element equal to a collected entry, so duplicates of an
        // unsupported template go as well.
        tplList.removeAll(invalidTemplates);
        return tplList;
    }

    /**
     * Null until onPreloadSuccess stores a wrapper, and null again once readFromCacheStep consumes
     * it on a first load.
     */
    public static TemplateWrapper getPreloadedWrapper() {
        return preloadedWrapper;
    }

    /**
     * @return updateInfo日志信息
     */
    private String describeUpdateInfo(TemplateUpdateInfo updateInfo) {
        // Null-safe log helper used in the update-detection branches.
        if (updateInfo == null) {
            return "null";
        }

        return updateInfo.log();
    }

    /**
     * 查询是否有缓存模板数据
     */
    private boolean hasCachedTemplate() {
        // The stored flag is combined with an empty containerKey, so preview instances always
        // report no cache. reportPortalShow also calls this on every report, re-reading the cache.
        boolean hasCache = WPUserCacheHelper.get(getLastTemplateCacheKey(), boolean.class);
        return TextUtils.isEmpty(containerKey) && hasCache;
    }

    /**
     * 是否为不同的模版
     */
    private boolean isDifferentFromCurrent(TemplateWrapper templateWrapper) {
        // True only for a cached, valid wrapper that has info differing from currentTemplateInfo.
        // Example: with current null, a valid cached wrapper gives true, because equals(null) is
        // false by the Object contract.
        if (templateWrapper == null) {
            return false;
        }

        TemplateInfo templateInfo = templateWrapper.getTemplateInfo();
        boolean isCacheValid = templateWrapper.isFromCache() && templateWrapper.isDataValid() &&
                templateInfo != null;

        // 1. 缓存数据无效
        // 2. 没有缓存数据、保存的模板数据和当前的模板一样
        return isCacheValid && !templateInfo.equals(currentTemplateInfo);
    }

    /**
     * @return 客户端版本是否比指定版本低
     */
    private boolean isClientVersionLower(String serverVersion) {
        // Returns true when VersionUtils.compareVersion of the app version name against
        // serverVersion is positive. syncLoadTemplateWrapper then builds its version-gated wrapper
        // instead of downloading.
        int clientVersionResult = VersionUtils.compareVersion(
                DelegatingServiceProvider.getInstance().getEnvironmentInfo().getAppVersionName(), serverVersion);
        return clientVersionResult > 0;
    }

    private void clearTemplateList() {
        // setValue requires the main thread, so dispatchWkpDowngrade calls this through
        // UICallbackExecutor.
        templateListLiveData.setValue(null);
    }

    /**
     * Runs on the io scheduler from skipStep. RxJava 2 map cannot emit null, so when nothing is
     * cached it returns the non-null Observable.empty() object as a marker, and onPreloadSuccess
     * treats any non-wrapper as no cache.
     */
    private static Object preloadTemplateData(String trigger) throws Exception {
        AppCenterLogger.info(TAG, "preloadTemplateData >>> ");
        // The list is stored in the static field before the early return, so readFromCacheStep can
        // still see a list even when no wrapper is found.
        preloadedTemplateList = WPTemplateCacheManager.getTemplateList();
        String previousTemplateId = WPTemplateCacheManager.getCurrentTemplateId();
        // Both a remembered template id and a cached list are needed; otherwise the marker object
        // is returned.
        if (TextUtils.isEmpty(previousTemplateId) || preloadedTemplateList == null) {
            return Observable.empty();
        }

        TemplateInfo previousTemplateInfo = null;
        // Linear search by id. The matching entry only gates the schema lookup; the schema itself
        // is fetched by id.
        for (TemplateInfo info : preloadedTemplateList) {
            if (info != null && TextUtils.equals(previousTemplateId, info.id)) {
                previousTemplateInfo = info;
                break;
            }
        }

        // 获取上次请求的缓存
        TemplateCache templateCache = null;
        if (previousTemplateInfo != null) {
            templateCache = WPTemplateCacheManager.getTemplate(previousTemplateId);
        }
        AppCenterLogger.info(TAG, String.format("current template id: %s，schema cache is null: " +
                "%b", previousTemplateId, templateCache == null));

        // 如果需要快速显示上次使用的模板数据
        if (templateCache != null && templateCache.templateWrapper != null) {
            // Source 2 is the same value readFromCacheStep stamps on every cached wrapper it
            // dispatches.
            templateCache.templateWrapper.setSource(2);
            return templateCache.templateWrapper;
        }
        return Observable.empty();
    }

    /**
     * Also runs on the io scheduler, because skipStep observes on io. It records the boot step and
     * preloads the mini-program host before storing the wrapper, or null for the empty marker, in
     * the shared static field.
     */
    private static void onPreloadSuccess(Object data) throws Exception {
        BootTimeMetric.instance.recordStep("step_preload_data_end");
        AppCenterLogger.info(TAG, "preload web container");
        // 预加载微应用host
        DelegatingServiceProvider.getInstance().getMiniProgramHost().preload();
        if (data instanceof TemplateWrapper) {
            preloadedWrapper = (TemplateWrapper) data;
        } else {
            preloadedWrapper = null;
            AppCenterLogger.info(TAG, "preloadTemplateData: cache is empty");
        }
    }

    /**
     * Errors are only logged. preloadedWrapper keeps its earlier value, and preloadedTemplateList
     * may already have been set before the failure.
     */
    private static void onPreloadError(Throwable throwable) throws Exception {
        AppCenterLogger.error(TAG, "preloadTemplateData: RxJava onError-> " + throwable);
    }

    /**
     * doOnDispose action. Clearing pendingWorkflow lets the next runRefreshWorkflow call pass its
     * guard after a cancelled run.
     */
    private void onRefreshDisposed() throws Exception {
        pendingWorkflow = null;
        AppCenterLogger.error(TAG, "refreshWorkflow disposed");
    }

    /**
     * Each factory adapts one step to an Rx Function. The steps mutate and return the same
     * workflow instance, so later steps and the observer see every field change.
     */
    private Function<TemplateWorkflow, TemplateWorkflow> createContentFunction() {
        // 请求模板数据或使用缓存
        return workflow -> requestTemplateContentStep(workflow);
    }

    private Function<TemplateWorkflow, TemplateWorkflow> createPreviewFunction() {
        return workflow -> requestPreviewTemplateStep(workflow);
    }

    /**
     * Returns the incoming workflow and ignores readFromCacheStep's return value; the two are the
     * same object anyway.
     */
    private Function<TemplateWorkflow, TemplateWorkflow> createReadCacheFunction() {
        return workflow -> {
            readFromCacheStep(workflow);
            return workflow;
        };
    }

    private Function<TemplateWorkflow, TemplateWorkflow> createTemplateListFunction() {
        return workflow -> requestTemplateListStep(workflow);
    }

    /**
     * Dispatches cached data immediately, before any network step. It is skipped when loadCache is
     * false or an earlier step set skipNextStep, as a silent workflow from dispatchWorkflow does.
     */
    private TemplateWorkflow readFromCacheStep(@NonNull TemplateWorkflow workflow) throws Exception {
        if (!workflow.loadCache || workflow.skipNextStep) {
            AppCenterLogger.info(TAG, "readFromCache:skipped!");
            return workflow;
        }

        AppCenterLogger.info(TAG, "requestMultiTemplateCacheStep: workflow.target is null: " + (workflow.target == null));

        // 初始化read cache数据
        List<TemplateInfo> tplInfoList;
        String targetTemplateId;
        // On a first load with both static preload fields filled, the preloaded data is used. Both
        // fields are consumed here, the wrapper directly and the list in the posted runnable, so
        // later first loads fall back to the disk cache.
        if (workflow.isFirstLoad && preloadedWrapper != null && preloadedTemplateList != null) {
            AppCenterLogger.info(TAG, "readFromCache:preload success, templateList =" + preloadedTemplateList);
            // This step runs on an io thread, so the list is posted to the main thread for
            // setValue.
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    templateListLiveData.setValue(preloadedTemplateList);
                    preloadedTemplateList = null;
                }
            });

            // Without template info the id becomes the empty string. In this branch the id is used
            // only for tracing.
            TemplateInfo targetTemplate = preloadedWrapper.getTemplateInfo();
            if (targetTemplate != null) {
                targetTemplateId = targetTemplate.id;
            } else {
                targetTemplateId = "";
            }
            // Both trace events report a hit, since the preload supplied both the list and the
            // schema.
            WPTemplateCacheHelper.traceCacheEvent(OpTraceManager.instance.getRootTrace(),
                    WPTemplateCacheHelper.CacheType.TEMPLATE_LIST, targetTemplateId, true);
            String finalTargetTemplateId = targetTemplateId;
            WPTemplateCacheHelper.traceCacheEvent(OpTraceManager.instance.getSubTrace(),
                    WPTemplateCacheHelper.CacheType.TEMPLATE_CACHE, finalTargetTemplateId, true);

            // 拷贝一份preloadedWrapper。
            TemplateWrapper preloadedTplWrapper = preloadedWrapper;
            AppCenterLogger.info(TAG, "readFromCache:preload success,cache=" + preloadedTplWrapper);
            // The field is read into a local before being nulled, so the dispatch and report below
            // use the wrapper even though the static field is cleared.
            preloadedTplWrapper.setSource(2);
            preloadedWrapper = null;

            dispatchCacheData(preloadedTplWrapper);
            // A clone with action 0 and this result is reported, so reportPortalShow takes its
            // action-0 branch without changing the action of the workflow that continues down the
            // chain.
            TemplateWorkflow clone = workflow.copy();
            clone.action = 0;
            clone.result = preloadedTplWrapper;
            reportPortalShow(clone);
            // Returns with workflow.target unchanged, so the content step later picks the template
            // from the fetched list.
            return workflow;
        } else {
            // getValue may be called off the main thread. The target id comes from an explicit
            // target or, failing that, from the persisted current template id.
            tplInfoList = templateListLiveData.getValue();
            targetTemplateId = workflow.target != null ? workflow.target.id :
                    WPTemplateCacheManager.getCurrentTemplateId();
            AppCenterLogger.info(TAG, "requestMultiTemplateCacheStep: targetTemplateId = " + targetTemplateId);
            // On a first load with no list in LiveData, the cached list is used at once for this
            // step and also posted to LiveData for observers.
            if (workflow.isFirstLoad && tplInfoList == null) {
                List<TemplateInfo> cache = WPTemplateCacheManager.getTemplateList();
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        templateListLiveData.setValue(cache);
                    }
                });
                WPTemplateCacheHelper.traceCacheEvent(OpTraceManager.instance.getRootTrace(),
                        WPTemplateCacheHelper.CacheType.TEMPLATE_LIST, targetTemplateId,
                        cache != null);
                tplInfoList = cache;
            }
        }
        // 检查是否有缓存
        if (TextUtils.isEmpty(targetTemplateId) || tplInfoList == null) {
            AppCenterLogger.info(TAG, "requestMultiTemplateCacheStep: no cache");
            reportPortalNoCache();
            return workflow;
        }

        // 查找缓存模板数据
        if (workflow.target == null) {
            for (TemplateInfo info : tplInfoList) {
                if (info != null && TextUtils.equals(targetTemplateId, info.id)) {
                    workflow.target = info;
                    break;
                }
            }
        }
        AppCenterLogger.info(TAG, "requestMultiTemplateCacheStep: target templateInfo: " +
                workflow.target);

        TemplateCache templateCache = null;
        if (workflow.target != null) {
            templateCache = WPTemplateCacheManager.getTemplate(targetTemplateId);
            // The display name is taken from the list entry and written onto the cached wrapper
            // before it is dispatched.
            if (templateCache != null && templateCache.templateWrapper != null) {
                templateCache.templateWrapper.setTemplateInfoName(workflow.target.name);
            }
            WPTemplateCacheHelper.traceCacheEvent(OpTraceManager.instance.getSubTrace(),
                    WPTemplateCacheHelper.CacheType.TEMPLATE_CACHE, targetTemplateId,
                    templateCache != null && templateCache.templateWrapper != null);
        }

        // 返回缓存数据
        if (templateCache != null && templateCache.templateWrapper != null) {
            templateCache.templateWrapper.setSource(2);
            dispatchCacheData(templateCache.templateWrapper);
            // 缓存数据上报
            TemplateWorkflow clone = workflow.copy();
            clone.action = 0;
            clone.result = templateCache.templateWrapper;
            reportPortalShow(clone);
        } else {
            reportPortalNoCache();
        }
        return workflow;
    }

    /**
     * Preview-mode replacement for the cache and list steps. Two transports are chosen by
     * isDecouplingEnabled and map outcomes the same way. Every failure sets skipNextStep so the
     * content step does nothing, and sets an action for the preview switch in
     * dispatchWorkflowResult.
     */
    private TemplateWorkflow requestPreviewTemplateStep(TemplateWorkflow workflow) throws
            Exception {
        // One timing event per request, traced under the sub trace and finished by exactly one of
        // the monitor calls below.
        EvbeVex evbeVex = MonitorReporter.forEvent("op_workplace_event").timing();
        evbeVex.tracing(OpTraceManager.instance.getSubTrace())
                ;

        String logSign = "";
        String httpStatusCode = "";
        String httpResponse = "";
        String code = "";
        String status = "";
        String displayMsg = "";

        // Legacy transport: the raw result carries a SendHttpResponse whose headers and JSON body
        // are inspected by hand.
        if (!WPNetworkDecoupling.isDecouplingEnabled()) {
            SdkSender.SdkResult result =
                    templateApi.createRawPostRequest(containerKey);
            // Error details are captured before the null checks, so failure reports include the
            // SDK code and status when present.
            if (result != null && result.error != null) {
                displayMsg = result.error.getDisplayMsg();
                code = String.valueOf(result.error.getCode());
                status = String.valueOf(result.error.getStatus());
            }

            // No result or data: reported with status string "100", and the workflow ends with
            // action -5.
            if (result == null || result.data == null) {
                monitorError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL, null,
                        MonitorPaths.previewPath(), "100", code, status);
                AppCenterLogger.error(TAG, "requestPreviewTemplate result error!!!" + displayMsg);
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            final SendHttpResponse response = (SendHttpResponse) result.data;
            httpStatusCode = String.valueOf(response.http_status_code);
            if (!CollectionUtils.isEmpty(response.headers)) {
                logSign = response.headers.get("x-tt-logid");
            }

            // A non-200 status or an empty body counts as failure, even when the SDK reported no
            // error.
            if (response.http_status_code != 200 || TextUtils.isEmpty(response.json_body)) {
                monitorError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL, response,
                        MonitorPaths.previewPath(), "100", code, status);
                AppCenterLogger.error(TAG, "requestPreviewTemplate response error!!!");
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }
            try {
                final TemplateDetailResponse detailResponse = GsonHelper.gson.fromJson(
                        response.json_body, TemplateDetailResponse.class);
                // A missing body, nonzero code or missing data fails. The response code picks the
                // action: 11425 gives -6, 11401 gives -7, 11402 gives -8, and anything else gives
                // -5. For example, code 11402 ends up in dispatchPortalUnavailable and the
                // listener's onSkip.
                if (detailResponse == null || detailResponse.code != 0 || detailResponse.data == null) {
                    if (detailResponse != null) {
                        code = "" + detailResponse.code;
                    }
                    MonitorReporter.reportError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL,
                            null, MonitorPaths.previewPath(), logSign,
                            response.json_body, httpStatusCode, "100", code, status);
                    workflow.skipNextStep = true;
                    if (detailResponse == null) {
                        workflow.action = -5;
                    } else if (detailResponse.code == 11425) {
                        workflow.action = -6;
                    } else if (detailResponse.code == 11401) {
                        workflow.action = -7;
                    } else if (detailResponse.code == 11402) {
                        workflow.action = -8;
                    } else {
                        workflow.action = -5;
                    }
                    return workflow;
                }
                // On success the preview statistic and success monitor are sent before the list is
                // built.
                BizStatistics.reportPreviewTemplate(detailResponse.data.tplId);
                monitorSuccess(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_SUCCESS, null);
                // The single template becomes a one-element list, so pickTemplateInfo later
                // chooses it unless an earlier branch applies.
                List<TemplateInfo> previewTemplateList = Arrays.asList(detailResponse.data.toTemplateInfo());
                workflow.tplList = filterSupportedTemplates(previewTemplateList);

                // onLoadStart is called from inside the map step, so it runs on the io thread, not
                // the main thread.
                workflowCallback.onLoadStart();
            } catch (Exception e) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL, null, MonitorPaths.previewPath(),
                        logSign, response.json_body, httpStatusCode, "102", "", "");
                AppCenterLogger.exception(TAG, "requestPreviewTemplate exception!!!", e);
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }
        } else {
            // Decoupled transport: the same checks, but the log id comes from the request object
            // instead of a response header.
            WPNetworkResult result =
                    templateApi.createTypedPostRequest(containerKey, WPDefaultResponse.class);
            WPNetworkResponse wpResponse = result.getResponse();
            WPNetworkError error = result.getError();

            if (error != null) {
                displayMsg = error.getDisplayMsg();
                code = String.valueOf(error.getCode());
                status = String.valueOf(error.getStatus());
            }

            // A null response is treated like a missing SDK result and reported with empty log id,
            // body and HTTP status.
            if (wpResponse == null) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL, null,
                        MonitorPaths.previewPath(), "", "", "", "100", code, status);
                AppCenterLogger.error(TAG, "requestPreviewTemplate result error!!!" + displayMsg);
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            httpResponse = wpResponse.getJsonBody();
            httpStatusCode = String.valueOf(wpResponse.getStatusCode());
            logSign = result.getRequest().getLogId();

            // As in the legacy branch, a non-200 status or empty body fails with action -5.
            if (wpResponse.getStatusCode() != 200 || TextUtils.isEmpty(httpResponse)) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL, null,
                        MonitorPaths.previewPath(), logSign, httpResponse, httpStatusCode, "100", code, status);
                AppCenterLogger.error(TAG, "requestPreviewTemplate response error!!!");
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            try {
                final TemplateDetailResponse detailResponse = GsonHelper.gson.fromJson(
                        httpResponse, TemplateDetailResponse.class);
                // Same response-code mapping to -6, -7, -8 or -5 as the legacy branch.
                if (detailResponse == null || detailResponse.code != 0 || detailResponse.data == null) {
                    if (detailResponse != null) {
                        code = "" + detailResponse.code;
                    }
                    MonitorReporter.reportError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL,
                            null, MonitorPaths.previewPath(), logSign, httpResponse,
                            httpStatusCode, "100", code, status);
                    workflow.skipNextStep = true;
                    if (detailResponse == null) {
                        workflow.action = -5;
                    } else if (detailResponse.code == 11425) {
                        workflow.action = -6;
                    } else if (detailResponse.code == 11401) {
                        workflow.action = -7;
                    } else if (detailResponse.code == 11402) {
                        workflow.action = -8;
                    } else {
                        workflow.action = -5;
                    }
                    return workflow;
                }
                BizStatistics.reportPreviewTemplate(detailResponse.data.tplId);
                monitorSuccess(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_SUCCESS, null);
                List<TemplateInfo> previewTemplateList = Arrays.asList(detailResponse.data.toTemplateInfo());
                workflow.tplList = filterSupportedTemplates(previewTemplateList);

                workflowCallback.onLoadStart();
            } catch (Exception e) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.PREVIEW_TEMPLATE_FAIL, null, MonitorPaths.previewPath(),
                        logSign, httpResponse, httpStatusCode, "102", "", "");
                AppCenterLogger.exception(TAG, "requestPreviewTemplate exception!!!", e);
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }
        }
        return workflow;
    }

    /**
     * Runs only in normal mode, and only when the caller asked for the list. It leaves
     * skipNextStep set with action -5 on any failure. On success it stores the filtered list in
     * workflow.tplList and persists it in the background.
     */
    private TemplateWorkflow requestTemplateListStep(TemplateWorkflow workflow) throws Exception {
        if (workflow.skipNextStep) {
            return workflow;
        }
        String logSign = "";
        String httpStatusCode = "";
        String httpResponse = "";
        String code = "";
        String status = "";
        String displayMsg = "";

        EvbeVex evbeVex = MonitorReporter.forEvent("op_workplace_event").timing();
        // Traced under the root trace, unlike the preview and content requests, which use the sub
        // trace.
        evbeVex.tracing(OpTraceManager.instance.getRootTrace())
                ;

        String path = MonitorPaths.templateListPath();

        if (!WPNetworkDecoupling.isDecouplingEnabled()) {
            SdkSender.SdkResult result = templateApi.createDefaultRawRequest();
            if (result != null && result.error != null) {
                displayMsg = result.error.getDisplayMsg();
                code = String.valueOf(result.error.getCode());
                status = String.valueOf(result.error.getStatus());
            }

            if (result == null || result.data == null) {
                monitorError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null, path, "100", code, status);
                AppCenterLogger.error(TAG, "requestTemplateList result error!!!" +
                        displayMsg);
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            // The server request id header, when present, is attached to the timing event.
            if (((SendHttpResponse) result.data).headers != null
                    && ((SendHttpResponse) result.data).headers.containsKey("request-id")) {
                evbeVex.addCategoryValue("request_id", ((SendHttpResponse) result.data).headers.get("request-id"));
            }

            final SendHttpResponse response = (SendHttpResponse) result.data;
            httpStatusCode = String.valueOf(response.http_status_code);
            if (!CollectionUtils.isEmpty(response.headers)) {
                logSign = response.headers.get("x-tt-logid");
            }

            if (response.http_status_code != 200 || TextUtils.isEmpty(response.json_body)) {
                monitorError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, response, path, "100", code, status);
                AppCenterLogger.error(TAG, "requestTemplateList response error!!!");
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            try {
                final TemplateListResponse templateListResponse = GsonHelper.gson.fromJson(
                        response.json_body, TemplateListResponse.class);
                // A missing body, nonzero code or missing data ends the step with action -5 and
                // the parsed code, if any, in the report.
                if (templateListResponse == null || templateListResponse.code != 0 ||
                        templateListResponse.data == null) {
                    if (templateListResponse != null) {
                        code = "" + templateListResponse.code;
                    }
                    MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null,
                            path, logSign, response.json_body, httpStatusCode, "100", code, status);
                    AppCenterLogger.error(TAG, "requestTemplateList parse template is null");
                    workflow.skipNextStep = true;
                    workflow.action = -5;
                    return workflow;
                }

                List<TemplateInfo> tplInfoList = templateListResponse.data.templateList;
                // The business code is computed before filtering. Example: three entries of an
                // unsupported type give "-100" even though the filtered list ends up empty; a null
                // or empty list gives null.
                String bizCode = ListUtils.isEmpty(tplInfoList) ? null : "-100";

                List<TemplateInfo> filteredList = filterSupportedTemplates(tplInfoList);
                workflow.tplList = filteredList;
                // 缓存mg列表返回数据
                ThreadUtils.executeInBackground(new ThreadUtils.BackgroundTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        String cacheData = GsonHelper.toJson(filteredList);
                        WPTemplateCacheManager.saveTemplateList(cacheData);
                        return null;
                    }

                    @Override
                    public void onPostExecute(Object o) {

                    }
                });
                // portals_size counts the entries left after filtering.
                if (filteredList != null) {
                    evbeVex.addCategoryValue("portals_size", filteredList.size());
                }
                if (!TextUtils.isEmpty(logSign)) {
                    evbeVex.addCategoryValue("log_id", logSign);
                }
                monitorSuccess(evbeVex, MonitorCodes.TEMPLATE_LIST_SUCCESS, bizCode);
            } catch (Exception e) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null, path, logSign,
                        response.json_body, httpStatusCode, "102", "", "");
                AppCenterLogger.error(TAG, "requestTemplateList exception!!!" + e);
                workflow.skipNextStep = true;
                workflow.action = -5;
            }
        } else {
            // Decoupled transport for the list, mirroring the legacy branch's checks, codes and
            // background save.
            WPNetworkResult result = templateApi.createDefaultTypedRequest(WPDefaultResponse.class);
            WPNetworkResponse wpResponse = result.getResponse();
            WPNetworkError error = result.getError();

            if (error != null) {
                displayMsg = error.getDisplayMsg();
                code = String.valueOf(error.getCode());
                status = String.valueOf(error.getStatus());
            }

            // A null response is reported with empty log id, body and HTTP status, and ends with
            // action -5.
            if (wpResponse == null) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null, path, "", "", "", "100", code, status);
                AppCenterLogger.error(TAG, "requestTemplateList result error!!!" + displayMsg);
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            httpResponse = wpResponse.getJsonBody();
            httpStatusCode = String.valueOf(wpResponse.getStatusCode());
            logSign = result.getRequest().getLogId();

            if (wpResponse.getStatusCode() != 200 || TextUtils.isEmpty(httpResponse)) {
                MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null, path, logSign, httpResponse, httpStatusCode, "100", code, status);
                AppCenterLogger.error(TAG, "requestTemplateList response error!!!");
                workflow.skipNextStep = true;
                workflow.action = -5;
                return workflow;
            }

            try {
                final TemplateListResponse templateListResponse = GsonHelper.gson.fromJson(httpResponse, TemplateListResponse.class);
                // Same failure rule as the legacy branch: missing body, nonzero code or missing
                // data.
                if (templateListResponse == null || templateListResponse.code != 0 || templateListResponse.data == null) {
                    if (templateListResponse != null) {
                        code = "" + templateListResponse.code;
                    }
                    MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null, path, logSign, httpResponse, httpStatusCode, "100", code, status);
                    AppCenterLogger.error(TAG, "requestTemplateList parse template is null");
                    workflow.skipNextStep = true;
                    workflow.action = -5;
                    return workflow;
                }

                List<TemplateInfo> tplInfoList = templateListResponse.data.templateList;
                String bizCode = ListUtils.isEmpty(tplInfoList) ? null : "-100";

                List<TemplateInfo> filteredList = filterSupportedTemplates(tplInfoList);
                workflow.tplList = filteredList;
                // 缓存mg列表返回数据
                ThreadUtils.executeInBackground(new ThreadUtils.BackgroundTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        String cacheData = GsonHelper.toJson(filteredList);
                        WPTemplateCacheManager.saveTemplateList(cacheData);
                        return null;
                    }

                    @Override
                    public void onPostExecute(Object o) {

                    }
                });
                if (filteredList != null) {
                    evbeVex.addCategoryValue("portals_size", filteredList.size());
                }
                if (!TextUtils.isEmpty(logSign)) {
                    evbeVex.addCategoryValue("log_id", logSign);
                }
                monitorSuccess(evbeVex, MonitorCodes.TEMPLATE_LIST_SUCCESS, bizCode);
            } catch (Exception e) {
                // As in the legacy branch, the exception path falls through to the final return.
                MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_LIST_FAIL, null, path, logSign, httpResponse, httpStatusCode, "102", "", "");
                AppCenterLogger.error(TAG, "requestTemplateList exception!!!" + e);
                workflow.skipNextStep = true;
                workflow.action = -5;
            }
        }
        return workflow;
    }

    /**
     * 发送通知,更新门户UI
     */
    private void postTemplateWrapper(@NonNull TemplateWrapper templateWrapper) {
        // Must run on the main thread. updateTemplate is the only caller and goes through
        // UICallbackExecutor.
        templateLiveData.setValue(templateWrapper);
    }

    /**
     * 查询是否有上次使用的模板
     */
    private boolean hasLastUsedTemplate() {
        // Reads the same key as hasCachedTemplate, which saveLastTemplateFlag writes. It is false
        // in preview mode.
        boolean isLastTemplate = WPUserCacheHelper.getBoolean(getLastTemplateCacheKey(), false);
        return TextUtils.isEmpty(containerKey) && isLastTemplate;
    }

    /**
     * Builds a per-tenant, per-user key. Example: sanitized tenant id t1 and user id u2 give
     * tpl_last_t1_u2.
     */
    private String getLastTemplateCacheKey() {
        UserInfoProvider userInfoProvider = DelegatingServiceProvider.getInstance().getUserInfoProvider();
        String tenantId = CacheKeyUtils.sanitize(userInfoProvider.getTenantId());
        String userId = CacheKeyUtils.sanitize(userInfoProvider.getUserId());
        return "tpl_last_" + tenantId + "_" + userId;
    }

    /**
     * Thin wrappers so both network paths report through templateApi with one signature.
     */
    private void monitorSuccess(@Nullable EvbeVex evbeVex, EvbeVexCode code, @Nullable String bizCode) {
        templateApi.reportMonitor(evbeVex, code, bizCode);
    }

    private void monitorError(@Nullable EvbeVex evbeVex, EvbeVexCode code,
                              @Nullable SendHttpResponse response, String url, String statusCode,
                              String code_, String status) {
        templateApi.reportMonitorWithResponse(evbeVex, code, response, url, statusCode, code_, status);
    }

    /**
     * Workflows started by loadNet carry fromPreload and are only logged, not reported.
     */
    private void reportPortalShow(@NonNull TemplateWorkflow workflow) {
        if (workflow.fromPreload) {
            ModuleLogger.log(
                    "modules/biz/appcenter/workplace/",
                    "WorkplaceTemplateService",
                    "1263"
            );
            Log.i(TAG,"not monitorShowPortal from preload");
            return;
        }

        MonitorReporter reporter = MonitorReporter.forCode(MonitorCodes.WORKPLACE_SHOW_PORTAL);
        // Trigger mapping: -4 and -1 give 4, -3 gives 5, and action 0 with a result gives 1 from
        // cache, 2 with no target, or 3 with a target. Anything else stays 0. Example: a network
        // load picked from the list without a target reports 2.
        int actionType = 0;
        if (workflow.action == -4) {
            actionType = 4;
        } else if (workflow.action == -3) {
            actionType = 5;
        } else if (workflow.action == -1) {
            actionType = 4;
        } else if (workflow.action == 0 && workflow.result != null) {
            if (workflow.result.isFromCache()) {
                actionType = 1;
            } else if (workflow.target == null) {
                actionType = 2;
            } else {
                actionType = 3;
            }
        }

        String portalId = "";
        String portalType = "";
        // Portal id and type stay empty strings unless the result carries template info.
        if (workflow.result != null && workflow.result.getTemplateInfo() != null) {
            TemplateInfo info = workflow.result.getTemplateInfo();
            portalId = info.id;
            portalType = info.tplType;
        }

        // has_cache re-reads the user cache through hasCachedTemplate() rather than using the
        // constructor snapshot.
        reporter.addCategoryValue("has_cache", hasCachedTemplate());
        reporter.addCategoryValue("trigger_from", actionType);
        reporter.addCategoryValue("portal_id", portalId);
        reporter.addCategoryValue("portal_type", portalType);
        reporter.addCategoryValue("is_retry", workflow.fromRetry);
        reporter.tracing(OpTraceManager.instance.getRootTrace());
        reporter.flush();
    }

    private void reportPortalNoCache() {
        // Fixed error code 1, traced under the root trace, with no template details.
        MonitorReporter reporter = MonitorReporter.forCode(MonitorCodes.WORKPLACE_NO_CACHE);
        reporter.addCategoryValue("error_code", 1);
        reporter.tracing(OpTraceManager.instance.getRootTrace());
        reporter.flush();
    }

    private boolean isNewWorkflow(@NonNull TemplateWorkflow workflow) {
        // Compares by TemplateWorkflow.equals with the running copy. When nothing is pending, the
        // comparison is against null.
        return !workflow.equals(pendingWorkflow);
    }

    /**
     * 解析 schema 数据
     */
    private TemplateWrapper parseTemplateWrapper(String containerId, String md5, TemplateSchema
            schema) {
        // Stamps the container id and md5 onto the schema root before wrapping it. A schema that
        // fails the version-one check or has no root leaves the wrapper with its constructor
        // values and no template.
        TemplateWrapper templateWrapper = new TemplateWrapper(null, -1, 1);
        if (schema.root != null && schema.isSchemaVersionOne()) {
            schema.root.templateId = containerId;
            schema.root.md5 = md5;
            templateWrapper.setTemplate(schema.root);
            templateWrapper.setStatus(0);
        } else {
            AppCenterLogger.info(TAG, "parseTemplate>>> template schema invalid:" +
                    schema.schemaVersion);
        }
        return templateWrapper;
    }

    /**
     * 默认挑选 第一个模板，模板升级判断以此为依据
     */
    private TemplateInfo pickTemplateInfo(TemplateWorkflow workflow) {
        // Decision table for a list without an explicit target. It sets action and needConfirm,
        // and returns the template to download, or null when nothing should load.
        List<TemplateInfo> tplInfoList = workflow.tplList;
        if (ListUtils.isEmpty(tplInfoList)) {
            // 模板数据为空
            AppCenterLogger.info(TAG, "pickTplInfoAndAction: tplList empty! ");
            // An empty or null list gives -3 with needConfirm false, which dispatchWkpDowngrade
            // treats as removing the portal.
            workflow.action = -3;
            workflow.needConfirm = false;
            return null;
        } else if (TextUtils.equals("Base", workflowCallback.getPageKey())) {
            // 服务门户
            TemplateInfo pickedTplInfo = tplInfoList.get(0);
            AppCenterLogger.info(TAG, "pickTplInfoAndAction: old workplace! updateInfo: " +
                    describeUpdateInfo(pickedTplInfo.updateInfo));
            workflow.action = -4;
            workflow.needConfirm = true;
            workflow.updateInfo = pickedTplInfo.updateInfo;
            return pickedTplInfo;
        } else if (currentTemplateInfo == null) {
            // 没有任何模板数据
            AppCenterLogger.info(TAG, "pickTplInfoAndAction: without current. use first.");
            // With no current template the first entry is loaded with action 0. The preview and
            // normal switches both route 0 to dispatchTplData, which does not read needConfirm.
            workflow.action = 0;
            workflow.needConfirm = true;
            return tplInfoList.get(0);
        }

        // 判断当前选中的模板是否存在
        TemplateInfo currentTplInfo = currentTemplateInfo;
        // indexOf matches by equals. The found entry is the server's version of the current
        // template and is compared below.
        int currentTplIndex = tplInfoList.indexOf(currentTemplateInfo);
        // The current template is absent from the list: the first entry loads with -2 and no
        // confirmation, so dispatchTplOffline applies it directly.
        if (currentTplIndex < 0) {
            // 模板下线了，使用第一个
            workflow.action = -2;
            workflow.needConfirm = false;
            return tplInfoList.get(0);
        }

        // 判断当前选中的模板是否发生了更新
        TemplateInfo newTplInfo = tplInfoList.get(currentTplIndex);
        // A type change gives -1 with confirmation. Because the types match past this point, both
        // casts below use the same config class.
        if (!TextUtils.equals(currentTplInfo.tplType, newTplInfo.tplType)) {
            // 客户端开启命令 模板类型发生改变
            workflow.action = -1;
            workflow.needConfirm = true;
            workflow.updateInfo = newTplInfo.updateInfo;
            AppCenterLogger.info(TAG, "pickTplInfoAndAction:current template type changed!!!, " +
                    "updateInfo:" + describeUpdateInfo(newTplInfo.updateInfo));
            return newTplInfo;
        } else if (currentTplInfo.isLowCodeType()) {
            LowCodeTemplateConfig currentConfig = (LowCodeTemplateConfig) currentTplInfo.containerInfo();
            LowCodeTemplateConfig newConfig = (LowCodeTemplateConfig) newTplInfo.containerInfo();
            // Low-code example: current md5 "a" and list md5 "b" give -1 and return the new entry;
            // equal md5 values give 0 with null, and no download.
            if (!TextUtils.equals(currentConfig.md5, newConfig.md5)) {
                // 模板的md5 已经修改，当前正在使用的模板需要更新
                workflow.action = -1;
                workflow.needConfirm = true;
                workflow.updateInfo = newTplInfo.updateInfo;
                AppCenterLogger.info(TAG, "pickTplInfoAndAction: templateInfoList. " +
                        "md5 changed." + " updateInfo:" + describeUpdateInfo(newTplInfo.updateInfo));
                return newTplInfo;
            } else {
                AppCenterLogger.info(TAG, "pickTplInfoAndAction: templateInfoList. don't need update.");
                workflow.action = 0;
                return null;
            }
        } else if (currentTplInfo.isWebType()) {
            WebTemplateConfig currentConfig = (WebTemplateConfig) currentTplInfo.containerInfo();
            WebTemplateConfig newConfig = (WebTemplateConfig) newTplInfo.containerInfo();
            // For web templates only refAppId is compared. Other config changes do not count as an
            // update here.
            if (!TextUtils.equals(currentConfig.refAppId, newConfig.refAppId)) {
                // web类型，refAppId 发生改变
                workflow.action = -1;
                workflow.needConfirm = true;
                workflow.updateInfo = newTplInfo.updateInfo;
                AppCenterLogger.info(TAG, "pickTplInfoAndAction: templateInfoList. ref AppId " +
                        "changed. updateInfo:" + describeUpdateInfo(newTplInfo.updateInfo));
                return newTplInfo;
            } else {
                AppCenterLogger.info(TAG, "pickTplInfoAndAction: templateInfoList. no need update.");
                workflow.action = 0;
                return null;
            }
        }
        // 未处理的情况
        workflow.action = 0;
        AppCenterLogger.info(TAG, "pickTplInfoAndAction: ignored!");
        return null;
    }

    private void refreshWorkflow(@NonNull TemplateWorkflow workflow) {
        // Always requests the list. Only setLoadingEnabled with a waiting template calls
        // runRefreshWorkflow with false.
        boolean needTemplateList = true;
        runRefreshWorkflow(workflow, needTemplateList);
    }

    /**
     * 触发workflow工作流程
     */
    private void runRefreshWorkflow(@NonNull TemplateWorkflow workflow, boolean needTemplateList) {
        // Accepts a run when nothing is pending, or when the workflow has an explicit target, as
        // long as it differs from the pending copy. Example: a second untargeted load during a run
        // is cancelled, while a targeted retry replaces the run.
        if ((pendingWorkflow == null || workflow.target != null) && isNewWorkflow(workflow)) {
            // 放弃上一次的任务，执行新的任务
            if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                refreshDisposable.dispose();
                refreshDisposable = null;
            }
            pendingWorkflow = workflow.copy();
            // 等待流程完成 step-1:初始化read cache数据 step-2:请求门户列表数据 step-3:请求模板数据或使用缓存 step-4:数据处理
            Observable<TemplateWorkflow> chain = Observable.just(workflow)
                    .subscribeOn(Schedulers.io());

            // Preview mode replaces both the cache step and the list step with the preview
            // request.
            if (!TextUtils.isEmpty(containerKey)) {
                chain = chain.map(createPreviewFunction());
            } else {
                chain = chain.map(createReadCacheFunction());
                if (needTemplateList) {
                    chain = chain.map(createTemplateListFunction());
                }
            }

            // The content step is always appended and checks skipNextStep itself. Results are
            // delivered on the main thread, where the LiveData writes in the dispatch methods are
            // allowed.
            chain.map(createContentFunction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(this::onRefreshDisposed)
                    .subscribe(new io.reactivex.Observer<TemplateWorkflow>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onSubscribe runs during subscribe(), so the disposable is stored
                            // before this method returns.
                            refreshDisposable = d;
                            AppCenterLogger.info(TAG, "refreshWorkflow subscribed");
                        }

                        @Override
                        public void onNext(TemplateWorkflow workflow) {
                            // Pending state is cleared before dispatching, so a run started from a
                            // listener callback passes the guard.
                            pendingWorkflow = null;
                            refreshDisposable = null;
                            dispatchWorkflowResult(workflow);
                            AppCenterLogger.info(TAG, "refreshWorkflow next");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The outer workflow is the same instance the steps mutated. Its
                            // action is overwritten with -5 so the error routes through
                            // dispatchWkpError.
                            pendingWorkflow = null;
                            refreshDisposable = null;
                            workflow.action = -5;
                            dispatchWorkflowResult(workflow);
                            AppCenterLogger.error(TAG, "refreshWorkflow error!!! err=" + e);
                        }

                        @Override
                        public void onComplete() {
                            pendingWorkflow = null;
                            refreshDisposable = null;
                            AppCenterLogger.info(TAG, "refreshWorkflow complete");
                            // A follow-up retry runs only for workflows flagged by
                            // setLoadingEnabled, and not when the result exists but is invalid.
                            if (!workflow.refreshAfterDispatch) {
                                return;
                            }

                            if (workflow.result != null &&
                                    !workflow.result.isDataValid()) {
                                // 避免死循环
                                return;
                            }
                            // The flag is cleared before retry so this workflow does not trigger a
                            // second follow-up. retry then builds a fresh workflow through
                            // setLoadingEnabled.
                            workflow.refreshAfterDispatch = false;
                            retry();
                        }
                    });
        } else {
            // Rejected runs dispatch nothing; the earlier run's result is still delivered.
            AppCenterLogger.error(TAG, "refreshWorkflow canceled!!");
        }
    }

    private TemplateWrapper loopRequestTemplateContent(TemplateInfo templateInfo, @NonNull LowCodeTemplateConfig config, final int retryCount) {
        // Builds the URL order: the main URL first, then the backup URLs only when the feature
        // toggle is on. Example: main fails and the first backup succeeds, giving two requests,
        // each with its own timing event.
        ArrayList<String> reqUrls = new ArrayList<>();
        TemplateWrapper result = null;
        // 默认只加载CDN主链接
        ApiProxy.addToArrayList(reqUrls, config.url);
        boolean needBackup = DelegatingServiceProvider.getInstance().getFeatureToggle().isEnable("lark.workplace.template.use_backup_cdn");
        if (needBackup && !ListUtils.isEmpty(config.backupTemplateUrls)) {
            reqUrls.addAll(config.backupTemplateUrls);
        }
        // 循环请求多个url，得到结果即停止
        for (String url : reqUrls) {
            result = requestTemplateContent(templateInfo.id, config.md5,
                    url, retryCount);
            if (result != null) {
                break;
            }
        }
        AppCenterLogger.info(TAG, "loopRequestTemplateContent,useBackupCdn=" +
                needBackup + ",urls=" + reqUrls + ",loopCnt=" + retryCount);

        return result;
    }

    /**
     * Returns null without reporting when the id, md5 or URL is empty. Otherwise each request ends
     * in one monitor report, with status strings "104", "100", "101" or "102" for the different
     * legacy failures.
     */
    @Nullable
    private TemplateWrapper requestTemplateContent(String containerId, String md5, String
            cdnUrl, int retryCount) {
        if (TextUtils.isEmpty(containerId) || TextUtils.isEmpty(md5) || TextUtils.isEmpty(cdnUrl)) {
            return null;
        }
        String logSign = "";
        String httpStatusCode = "";
        String httpResponse = "";
        String code = "";
        String status = "";
        String displayMsg = "";
        EvbeVex evbeVex = MonitorReporter.forEvent("op_workplace_event").timing();
        evbeVex.addCategoryValue("retry_times", retryCount);
        evbeVex.addCategoryValue("cdn_url", cdnUrl);
        evbeVex.addCategoryValue("portal_id", containerId);
        evbeVex.tracing(OpTraceManager.instance.getSubTrace());

        final TemplateSchema schema;

        if (!WPNetworkDecoupling.isDecouplingEnabled()) {
            SdkSender.SdkResult result = templateApi.createRawRequest(cdnUrl);
            // No result or data: the error fields are read if available and reported with "104".
            if (result == null || result.data == null) {
                if (result != null && result.error != null) {
                    displayMsg = result.error.getDisplayMsg();
                    code = String.valueOf(result.error.getCode());
                    status = String.valueOf(result.error.getStatus());
                }
                AppCenterLogger.error(TAG, "syncLoadTemplateWrapper result error!!!" + displayMsg + " errorCode:" + code);
                monitorError(evbeVex, MonitorCodes.TEMPLATE_CONTENT_FAIL,
                        result != null ? (SendHttpResponse) result.data : null, cdnUrl, "104", code, status);
                return null;
            }

            if (((SendHttpResponse) result.data).headers != null
                    && ((SendHttpResponse) result.data).headers.containsKey("request-id")) {
                evbeVex.addCategoryValue("request_id", ((SendHttpResponse) result.data).headers.get("request-id"));
            }
            if (((SendHttpResponse) result.data).headers != null
                    && ((SendHttpResponse) result.data).headers.containsKey("x-tt-logid")) {
                evbeVex.addCategoryValue("log_id", ((SendHttpResponse) result.data).headers.get("x-tt-logid"));
            }

            final SendHttpResponse response = (SendHttpResponse) result.data;
            // Here a non-null SDK error fails the request even with status 200 and a body.
            if (response.http_status_code != 200 || result.error != null || TextUtils.isEmpty(response
                    .json_body)) {
                if (result.error != null) {
                    displayMsg = result.error.getDisplayMsg();
                    code = String.valueOf(result.error.getCode());
                    status = String.valueOf(result.error.getStatus());
                }
                AppCenterLogger.error(TAG, "syncLoadTemplateWrapper response error!!!errMsg=" + displayMsg);
                monitorError(evbeVex, MonitorCodes.TEMPLATE_CONTENT_FAIL, response, cdnUrl, "100", code, status);
                return null;
            }

            try {
                schema = GsonHelper.gson.fromJson(response.json_body,
                        TemplateSchema.class);
                // A parsed schema without a root is reported with "101" and treated like a failed
                // request.
                if (schema == null || schema.root == null) {
                    AppCenterLogger.error(TAG, "syncLoadTemplateWrapper parse template is null");
                    monitorError(evbeVex, MonitorCodes.TEMPLATE_CONTENT_FAIL, response, cdnUrl, "101", "", "");
                    return null;
                }
            } catch (Exception e) {
                monitorError(evbeVex, MonitorCodes.TEMPLATE_CONTENT_FAIL, response, cdnUrl, "102", "", "");
                AppCenterLogger.error(TAG, "syncLoadTemplateWrapper exception!!!" + e);
                return null;
            }
        } else {
            // The decoupled transport parses the body into TemplateSchema itself. A null response,
            // null parsed schema or non-200 status all fail with "100".
            WPNetworkResult result = templateApi.createTypedRequest(cdnUrl,
                    TemplateSchema.class);
            WPNetworkResponse wpResponse = result.getResponse();
            WPNetworkError error = result.getError();
            schema = wpResponse != null ? (TemplateSchema) wpResponse.getParsedBody() : null;

            if (error != null) {
                displayMsg = error.getDisplayMsg();
                code = String.valueOf(error.getCode());
                status = String.valueOf(error.getStatus());
            }

            if (wpResponse != null) {
                httpResponse = wpResponse.getJsonBody();
                httpStatusCode = String.valueOf(wpResponse.getStatusCode());
                logSign = result.getRequest().getLogId();
            }

            if (wpResponse == null || schema == null ||
                    wpResponse.getStatusCode() != 200) {
                AppCenterLogger.error(TAG, "syncRequestTemplateContent error: " + displayMsg);
                MonitorReporter.reportError(evbeVex, MonitorCodes.TEMPLATE_CONTENT_FAIL, null,
                        cdnUrl, logSign, httpResponse, httpStatusCode, "100", code, status);
                return null;
            }
        }
        // Success is reported once a schema is obtained. parseTemplateWrapper still returns a
        // non-null wrapper when the version check rejects the schema, which ends the URL loop and
        // the retries.
        monitorSuccess(evbeVex, MonitorCodes.TEMPLATE_CONTENT_SUCCESS, null);
        AppCenterLogger.info(TAG, "syncLoadTemplateWrapper: success");
        return parseTemplateWrapper(containerId, md5, schema);
    }

    private void saveLastTemplateFlag(boolean isLastTemplate) {
        // 缓存 标识信息
        WPUserCacheHelper.putBoolean(getLastTemplateCacheKey(), isLastTemplate);
    }

    /**
     * Builds the wrapper for the chosen template. Null input gives (null, -1, 3) with no info, and
     * a non-low-code type gives (null, 0, 3) carrying the original info without downloading.
     */
    private TemplateWrapper syncLoadTemplateWrapper(final TemplateInfo targetTplInfo) {
        if (targetTplInfo == null) {
            return new TemplateWrapper(null, -1, 3);
        }

        TemplateWrapper templateWrapper;
        if (!targetTplInfo.isLowCodeType()) {
            AppCenterLogger.info(TAG, "syncLoadTemplateWrapper:make app type TemplateWrapper," +
                    "tplInfo=" + targetTplInfo);
            templateWrapper = new TemplateWrapper(null, 0, 3);
            templateWrapper.setTemplateInfo(targetTplInfo);
            return templateWrapper;
        } else {
            AppCenterLogger.info(TAG, "syncLoadTemplateWrapper: make lowCode type " +
                    "TemplateWrapper,tplInfo=" + targetTplInfo);

            LowCodeTemplateConfig config = (LowCodeTemplateConfig) targetTplInfo.containerInfo();
            String minClientVersion = config.minClientVersion;
            // When the version check is true, no download happens: a (null, -2, 3) wrapper with a
            // duplicate of the info is returned.
            if (isClientVersionLower(minClientVersion)) {
                AppCenterLogger.info(TAG, "syncLoadTemplateWrapper: minClientVersion > " +
                        "currentVersion");
                TemplateWrapper upgradeWrapper = new TemplateWrapper(null, -2, 3);
                upgradeWrapper.setTemplateInfo(targetTplInfo.duplicate());
                return upgradeWrapper;
            }

            EvbeVex evbeVex = MonitorReporter.forEvent("op_workplace_event").timing()
                    ;
            evbeVex.tracing(OpTraceManager.instance.getSubTrace());

            // A fallback (null, -1, 1) wrapper carrying the info is returned if every URL and
            // retry fails.
            templateWrapper = new TemplateWrapper(null, -1, 1);
            templateWrapper.setTemplateInfo(targetTplInfo.duplicate());

            TemplateWrapper result = checkRetryRequestTemplate(targetTplInfo, config);
            if (result == null) {
                AppCenterLogger.error(TAG, "syncLoadTemplateWrapper result error!!!");
                return templateWrapper;
            }
            AppCenterLogger.info(TAG, "syncLoadTemplateWrapper: success");
            // On success the downloaded wrapper also receives a duplicate of the info, so the
            // cache and currentTemplateInfo get their own instance.
            result.setTemplateInfo(targetTplInfo.duplicate());
            return result;
        }
    }

    /**
     * Applies a wrapper: it posts it to LiveData, sets the last-template flag, and saves the
     * template id in normal mode. It updates currentTemplateInfo only when updateTemplate is true
     * and writes the schema cache only when needWriteCache is true.
     */
    private void updateTemplate(TemplateWrapper templateWrapper, final boolean updateTemplate,
                                final boolean needWriteCache) {
        final TemplateInfo curTplInfo = templateWrapper.getTemplateInfo();
        // 数据有效,更新UI,写入缓存保存模板id
        final String templateId;
        AppCenterLogger.info(TAG, "updateTemplate>>> start");
        if (curTplInfo != null) {
            templateId = curTplInfo.id;
        } else {
            templateId = null;
            AppCenterLogger.error(TAG, "updateTemplate>> templateInfo is null");
        }

        if (templateId == null) {
            AppCenterLogger.error(TAG, "updateTemplate>> templateId is null");
        }

        // The post is asynchronous, so currentTemplateInfo below may change before observers see
        // the new wrapper.
        UICallbackExecutor.execute(() -> postTemplateWrapper(templateWrapper));
        // 缓存 标识信息
        saveLastTemplateFlag(true);
        // 缓存 模板id
        if (templateId != null && TextUtils.isEmpty(containerKey)) {
            // Only in normal mode, so previews never overwrite the remembered template id that
            // readFromCacheStep and preloadTemplateData read.
            WPTemplateCacheManager.saveCurrentTemplateId(templateId);
        }

        AppCenterLogger.info(TAG, "updateTemplate: " + "updateTemplate=" + updateTemplate + "," +
                "needWriteCache=" + needWriteCache + ",curTplInfo=" + curTplInfo);
        if (updateTemplate) {
            currentTemplateInfo = curTplInfo;
            // Clearing the waiting template stops the next setLoadingEnabled from targeting it
            // again.
            waitingTemplateInfo = null;
        }

        // 缓存
        if (needWriteCache && TextUtils.isEmpty(containerKey)) {
            TemplateCache cache = new TemplateCache();
            cache.templateWrapper = templateWrapper;
            // 缓存 模版数据
            ThreadUtils.executeInBackground(new ThreadUtils.BackgroundTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    String jsonStr = GsonHelper.toJson(cache);
                    // Serialization happens regardless, but nothing is stored without an id.
                    if (templateId != null) {
                        WPTemplateCacheManager.saveTemplate(templateId, jsonStr);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Boolean aBoolean) {

                }
            });
        }
    }

    /**
     * One pass over all URLs with retry count 0, then up to maxRetryTimes more passes if retry
     * settings are enabled. Example: a maximum of 2 with two URLs allows at most six requests,
     * stopping early on success or when the network check reports unavailable.
     */
    private TemplateWrapper checkRetryRequestTemplate(TemplateInfo targetTplInfo,
                                                      LowCodeTemplateConfig config) {
        final TemplateWrapper mainCdnResult = loopRequestTemplateContent(targetTplInfo, config, 0);
        if (mainCdnResult != null) {
            AppCenterLogger.info(TAG, "checkRetryRequestTemplate main cdn" +
                    " " + "load success." + "result=" + mainCdnResult);
            return mainCdnResult;
        }

        if (!TemplateRetrySettingsHandler.INSTANCE.isEnabled()) {
            AppCenterLogger.info(TAG, "checkRetryRequestTemplate disabled.");
            return null;
        }

        int maxRetryTimes = TemplateRetrySettingsHandler.INSTANCE.getMaxRetryTimes2();
        if (maxRetryTimes <= 0) {
            AppCenterLogger.info(TAG, "checkRetryRequestTemplate maxRetryTimes zero.");
            return null;
        }

        TemplateWrapper wrapper = null;
        // The network check runs before each retry pass, so an offline device ends the retries
        // without another request.
        for (int i = 0; i < maxRetryTimes; i++) {
            boolean networkAvailable = TemplateRetrySettingsHandler.INSTANCE.isNetworkAvailable();
            if (!networkAvailable) {
                AppCenterLogger.info(TAG, "checkRetryRequestTemplate network unavailable.");
                break;
            }

            wrapper = loopRequestTemplateContent(targetTplInfo, config, i + 1);
            if (wrapper != null) {
                break;
            }
        }

        AppCenterLogger.info(TAG, "checkRetryRequestTemplate enable, maxRetryTimes=" +
                maxRetryTimes + ",result=" + wrapper);
        return wrapper;
    }

    /**
     * Clears the remembered id and cached list but not the per-template schema entries. Failures
     * are logged and swallowed so the downgrade still calls onLoadEnd.
     */
    private void clearPortalCache() {
        // 清除缓存中服务门户ID
        try {
            WPTemplateCacheManager.clearCurrentTemplateId();
            WPTemplateCacheManager.clearTemplateList();
        } catch (Exception e) {
            AppCenterLogger.error(TAG, "clearPortalCache error:" + e);
        }
    }

    /**
     * step-3:请求模板数据或使用缓存
     */
    private TemplateWorkflow requestTemplateContentStep(TemplateWorkflow workflow) throws Exception {
        // Set by failed preview or list steps and by silent workflows. Any result already on the
        // workflow is left as is.
        if (workflow.skipNextStep) {
            AppCenterLogger.info(TAG, "requestTemplateContent: skipped step");
            return workflow;
        }

        // With an explicit target, the download happens only if diffCacheAndAction finds no
        // current template or a change. Otherwise result is left unset and action becomes 0.
        if (workflow.target != null) {
            // 指定了目标模板
            TemplateInfo targetInfo = diffCacheAndAction(workflow.target, workflow);
            if (targetInfo != null) {
                workflow.result = syncLoadTemplateWrapper(targetInfo);
                AppCenterLogger.info(TAG, "requestTemplateContent: use target," + workflow
                        .target);
            } else {
                AppCenterLogger.info(TAG, "requestTemplateContent: no need to load from net," +
                        workflow);
            }
        } else {
            // 拉取最新
            TemplateInfo pickedInfo = pickTemplateInfo(workflow);
            if (pickedInfo == null) {
                AppCenterLogger.info(TAG, "requestTemplateContent: not pick targetTpl," + workflow);
            } else {
                workflow.result = syncLoadTemplateWrapper(pickedInfo);
                AppCenterLogger.info(TAG, "requestTemplateContent: picked targetTpl," + workflow);
            }
        }

        return workflow;
    }

    /**
     * Same comparison as pickTemplateInfo against a fixed target. Example: current web template
     * with refAppId "x" and target with "y" give -1 with confirmation; a null current returns the
     * target without changing action.
     */
    private TemplateInfo diffCacheAndAction(TemplateInfo targetTemplateInfo,
                                            @NonNull TemplateWorkflow workflow) {
        // 无缓存时 || 缓存数据和当前数据不一样 直接更新UI
        if (currentTemplateInfo == null) {
            AppCenterLogger.info(TAG, "diffCacheAndAction: current templateInfo is null, load by " +
                    "net");
            return targetTemplateInfo;
        } else if (!TextUtils.equals(currentTemplateInfo.tplType, targetTemplateInfo.tplType)) {
            // 更新：客户端开启命令 模板类型发生改变
            workflow.action = -1;
            workflow.needConfirm = true;
            workflow.updateInfo = targetTemplateInfo.updateInfo;
            AppCenterLogger.info(TAG, "diffCacheAndAction:current template type changed!!!, " +
                    "updateInfo:" + describeUpdateInfo(targetTemplateInfo.updateInfo));
            return targetTemplateInfo;
        } else if (currentTemplateInfo.isLowCodeType()) {
            // 更新：模板的md5 已经修改，当前正在使用的模板需要更新
            LowCodeTemplateConfig currentConfig = (LowCodeTemplateConfig)
                    currentTemplateInfo.containerInfo();
            LowCodeTemplateConfig newConfig = (LowCodeTemplateConfig) targetTemplateInfo
                    .containerInfo();
            if (!TextUtils.equals(currentConfig.md5, newConfig.md5)) {
                workflow.action = -1;
                workflow.needConfirm = true;
                workflow.updateInfo = targetTemplateInfo.updateInfo;
                AppCenterLogger.info(TAG, "diffCacheAndAction: templateInfoList. " +
                        "md5 changed." + " updateInfo:" +
                        describeUpdateInfo(targetTemplateInfo.updateInfo));
                return targetTemplateInfo;
            } else {
                // 数据无改变
                AppCenterLogger.info(TAG, "diffCacheAndAction: templateInfoList. don't need update" +
                        ".");
                workflow.action = 0;
                return null;
            }
        } else if (currentTemplateInfo.isWebType()) {
            WebTemplateConfig currentConfig = (WebTemplateConfig) currentTemplateInfo
                    .containerInfo();
            WebTemplateConfig newConfig = (WebTemplateConfig) targetTemplateInfo.containerInfo();
            // 更新：web类型，refAppId 发生改变
            if (!TextUtils.equals(currentConfig.refAppId, newConfig.refAppId)) {
                workflow.action = -1;
                workflow.needConfirm = true;
                workflow.updateInfo = targetTemplateInfo.updateInfo;
                AppCenterLogger.info(TAG, "diffCacheAndAction: templateInfoList. ref AppId " +
                        "changed." + " updateInfo:" +
                        describeUpdateInfo(targetTemplateInfo.updateInfo));
                return targetTemplateInfo;
            } else {
                // 数据无改变
                AppCenterLogger.info(TAG, "diffCacheAndAction: templateInfoList. no need update.");
                workflow.action = 0;
                return null;
            }
        } else {
            workflow.action = 0;

            AppCenterLogger.info(TAG, "pickTplInfoAndAction: ignored!");
            return null;
        }
    }

    private void dispatchCacheData(TemplateWrapper templateWrapper) {
        // Cached data is applied only when isDifferentFromCurrent is true. It updates
        // currentTemplateInfo but does not rewrite the cache.
        final boolean isDifferentFromCurrent = isDifferentFromCurrent(templateWrapper);
        if (!isDifferentFromCurrent) {
            AppCenterLogger.info(TAG, "dispatchCacheData: doesn't use cache. current template is:" +
                    currentTemplateInfo);
        } else {
            // 使用缓存更新
            AppCenterLogger.info(TAG, "dispatchCacheData: use cache template.");
            updateTemplate(templateWrapper, true, false);
        }
    }

    private void dispatchErrorData(TemplateWrapper templateWrapper) {
        // Error-status wrappers are shown only when nothing is current, and even then
        // currentTemplateInfo is left null. Client-update wrappers are applied and cached; other
        // invalid statuses are dropped.
        if (templateWrapper.isStatusError()) {
            if (currentTemplateInfo == null) {
                // 加载出错，保存的信息
                AppCenterLogger.info(TAG, "dispatchErrorData: data error and current is null. " +
                        "update to error.");
                updateTemplate(templateWrapper, false, false);
            } else {
                // 无更新操作
                AppCenterLogger.info(TAG, "dispatchErrorData: " +
                        "data error but current is not null. return.");
            }
        } else if (templateWrapper.isStatusClientUpdate()) {
            AppCenterLogger.info(TAG, "dispatchErrorData: client update.");
            // 客户端需要升级
            updateTemplate(templateWrapper, true, true);
        }
    }

    private void dispatchNormalData(TemplateWrapper templateWrapper) {
        // 使用网络加载的模板数据
        if (templateWrapper == null) {
            AppCenterLogger.info(TAG, "dispatchNormalData:net template empty.");
            return;
        }
        AppCenterLogger.info(TAG, "dispatchNormalData ");
        updateTemplate(templateWrapper, true, true);
    }

    @Override
    public boolean checkNeedUpdate(boolean b) {
        // True re-reads the user cache; false returns the value captured at construction.
        if (b) {
            return hasCachedTemplate();
        } else {
            return hasCachedTemplate;
        }
    }

    @Override
    public void observeTemplate(androidx.lifecycle.Observer<TemplateWrapper> observer) {
        // observeForever keeps the observer until removeTemplateObserver is called.
        templateLiveData.observeForever(observer);
    }

    /**
     * 分发工作流结果
     */
    public void dispatchWorkflowResult(@NonNull TemplateWorkflow workflow) {
        // Preview routing: -6, -7 and -8 go to onSkip, -5 to the error callback, 0 applies data,
        // and anything else is dropped.
        if (!TextUtils.isEmpty(containerKey)) {
            // 模板预览
            switch (workflow.action) {
                case -6:
                    dispatchPortalUnavailable(workflow);
                    break;
                case -7:
                    dispatchPortalUnavailable(workflow);
                    break;
                case -8:
                    dispatchPortalUnavailable(workflow);
                    break;
                case -5:
                    // 请求失败
                    dispatchWkpError(workflow);
                    break;
                case 0:
                    dispatchTplData(workflow, false);
                default:
                    // 忽略错误 继续使用其他使用
                    break;
            }
            return;
        }
        // Normal routing: -1 update, -4 upgrade, -3 downgrade, -5 error, -2 offline and 0 data;
        // any other action is ignored.
        switch (workflow.action) {
            case -1:
                dispatchTplUpdate(workflow);
                break;
            case -4:
                dispatchWkpUpgrade(workflow);
                break;
            case -3:
                dispatchWkpDowngrade(workflow);
                break;
            case -5:
                // 请求失败
                dispatchWkpError(workflow);
                break;
            case -2:
                // 模板下线
                dispatchTplOffline(workflow);
                break;
            case 0:
                dispatchTplData(workflow, false);
                break;
            default:
                // 忽略错误 继续使用其他使用
                break;
        }
    }

    @Override
    public void observeTemplateList(LifecycleOwner owner, androidx.lifecycle.Observer<List<TemplateInfo>> observer) {
        // Lifecycle-bound, so the observer stops receiving updates when the owner is destroyed.
        templateListLiveData.observe(owner, observer);
    }

    /**
     * Shared target of the preview actions -6, -7 and -8.
     */
    private void dispatchPortalUnavailable(TemplateWorkflow workflow) {
        workflowCallback.onSkip(workflow);
    }

    /**
     * The list is published before the null-result check, so a run that picks nothing still
     * updates the list. This runs on the main thread from onNext or onError.
     */
    private void dispatchTplData(TemplateWorkflow workflow, boolean isEnsure) {
        TemplateWrapper templateWrapper = workflow.result;
        List<TemplateInfo> tplInfoList = workflow.tplList;
        if (tplInfoList != null) {
            templateListLiveData.setValue(tplInfoList);
        }

        if (templateWrapper == null) {
            AppCenterLogger.info(TAG, "dispatchTplData: data empty, ignored!");
            return;
        }

        AppCenterLogger.info(TAG, "dispatchTplData: new:" + workflow);
        TemplateInfo templateInfo = templateWrapper.getTemplateInfo();
        AppCenterLogger.info(TAG, "dispatchTplData: tplInfo:" + templateInfo);
        // isEnsure is true only on the paths that skipped confirmation. The listener then sees the
        // new info before the wrapper is applied.
        if (isEnsure) {
            // 需要确认
            AppCenterLogger.info(TAG, "dispatchTplData judgeContainer ");
            workflowCallback.onTemplateInfoChanged(templateInfo);
        }

        // Valid data is applied and reported as a portal show; invalid data goes through the
        // status checks in dispatchErrorData.
        if (templateWrapper.isDataValid()) {
            // 数据正确
            AppCenterLogger.info(TAG, "dispatchTplData valid data ");
            dispatchNormalData(templateWrapper);
            reportPortalShow(workflow);
        } else {
            // 数据错误
            dispatchErrorData(templateWrapper);
        }
    }

    /**
     * 通知业务层有模板下线
     */
    private void dispatchTplOffline(TemplateWorkflow workflow) {
        // -2 from pickTemplateInfo carries needConfirm false, so it normally reaches
        // dispatchTplData directly. onRetry is used only when confirmation was requested.
        if (workflow.result == null) {
            AppCenterLogger.info(TAG, "dispatchTplOffline: data empty, ignored!");
            return;
        }
        AppCenterLogger.info(TAG, "dispatchTplOffline:workflow=" + workflow);
        if (!workflow.needConfirm) {
            dispatchTplData(workflow, true);
            return;
        }
        workflowCallback.onRetry(workflow);
    }

    /**
     * 通知业务层有需要更新UI
     */
    private void dispatchTplUpdate(TemplateWorkflow workflow) {
        // -1 paths set needConfirm true, so this usually hands the workflow to onError; only a
        // cleared flag applies it directly.
        if (workflow.result == null) {
            AppCenterLogger.info(TAG, "dispatchTplUpdate: data empty, ignored!");
            return;
        }
        AppCenterLogger.info(TAG, "dispatchTplUpdate: workflow=" + workflow);
        if (!workflow.needConfirm) {
            dispatchTplData(workflow, true);
            return;
        }
        workflowCallback.onError(workflow);
    }

    /**
     * 通知业务层有服务门户降级
     */
    private void dispatchWkpDowngrade(TemplateWorkflow workflow) {
        // The list LiveData is cleared through the UI executor before the page-key check, so even
        // the cancelled "Base" case empties it.
        String childContainerType = workflowCallback.getPageKey();

        UICallbackExecutor.execute(this::clearTemplateList);

        if (TextUtils.equals("Base", childContainerType)) {
            AppCenterLogger.info(TAG, "dispatchWkpDowngrade: canceled!");
            return;
        }

        AppCenterLogger.info(TAG, "dispatchWkpDowngrade: childContainerType" +
                childContainerType + ",workflow=" + workflow);
        // -3 from pickTemplateInfo carries needConfirm false, so that path removes the portal: it
        // clears the flag and caches, then calls onLoadEnd.
        if (workflow.needConfirm && !TextUtils.isEmpty(childContainerType)) {
            workflowCallback.onLoadNet(workflow);
        } else {
            // 去除服务门户
            saveLastTemplateFlag(false);
            clearPortalCache();
            workflowCallback.onLoadEnd();
        }
    }

    @Override
    public void dispatchWorkflow(TemplateWorkflow workflow, boolean refreshNow) {
        // The workflow is stored with skipNextStep set, so when it runs the cache, list and
        // content steps are skipped and its supplied result and list are dispatched as they are.
        workflow.needConfirm = false;
        workflow.skipNextStep = true;
        silentWorkflow = workflow;
        // refreshNow runs it via retry, which sets refreshAfterDispatch. Otherwise only its list
        // is published until loadCache or a later retry runs it.
        if (refreshNow) {
            retry();
        } else {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    templateListLiveData.setValue(workflow.tplList);
                }
            });
        }
    }

    @Override
    public void removeTemplateObserver(androidx.lifecycle.Observer<TemplateWrapper> observer) {
        // A null observer is ignored instead of being passed to removeObserver.
        if (observer == null) {
            return;
        }
        templateLiveData.removeObserver(observer);
    }

    @Override
    public boolean tryUpdate(boolean b) {
        // Same pattern as checkNeedUpdate, over the last-used flag.
        boolean result = false;
        if (b) {
            result = hasLastUsedTemplate();
        } else {
            result = hasLastUsedTemplate;
        }
        return result;
    }

    @Override
    public void observeTemplateWrapper(LifecycleOwner lifecycleOwner, androidx.lifecycle.Observer<TemplateWrapper> observer) {
        AppCenterLogger.info(TAG, "registerTemplateLiveDataObserver>>>");
        // Lifecycle-bound counterpart of observeTemplate, with no removal needed.
        templateLiveData.observe(lifecycleOwner, observer);
    }

    @Override
    public void loadTemplate() {
        AppCenterLogger.info(TAG, "asyncLoadTemplate>>>");
        // First load with cache reading. If skipStep has finished, readFromCacheStep uses the
        // preloaded wrapper and list.
        TemplateWorkflow workflow = new TemplateWorkflow();
        workflow.loadCache = true;
        workflow.isFirstLoad = true;
        refreshWorkflow(workflow);
    }

    @Override
    public void addWorkflowListener(TemplateWorkflowListener workflowCallback) {
        // Only one listener is kept; a new call replaces the previous one.
        this.workflowCallback = workflowCallback;
    }

    @Override
    public void removeWorkflowListener(TemplateWorkflowListener workflowCallback) {
        // Removal is by identity, and release installs a fresh PluginHost rather than leaving the
        // field null.
        if (this.workflowCallback == workflowCallback) {
            release();
        }
    }

    @Override
    public void observeTemplateInfoList(androidx.lifecycle.Observer<List<TemplateInfo>> observer) {
        templateListLiveData.observeForever(observer);
    }

    @Override
    public void removeTemplateListObserver(androidx.lifecycle.Observer<List<TemplateInfo>> observer) {
        if (observer == null) {
            return;
        }
        templateListLiveData.removeObserver(observer);
    }

    @Override
    public int getState() {
        // Returns the list size, or 0 for a null or empty list.
        if(Lists.isEmpty(templateListLiveData.getValue())){
            return 0;
        }
        return templateListLiveData.getValue().size();
    }

    @Override
    public void setLoadingEnabled(boolean z) {
        AppCenterLogger.info(TAG, "tryUpdate");
        boolean needTemplateList = true;
        // A pending silent workflow takes priority and is run with a follow-up refresh. It is
        // cleared whether or not runRefreshWorkflow accepts it.
        if (silentWorkflow != null) {
            AppCenterLogger.info(TAG, "tryUpdate: has next workflow" + silentWorkflow);
            silentWorkflow.refreshAfterDispatch = true;
            refreshWorkflow(silentWorkflow);
            silentWorkflow = null;
            return;
        }

        TemplateWorkflow workflow = new TemplateWorkflow();
        // The argument is carried as fromRetry and reported as is_retry by reportPortalShow.
        workflow.fromRetry = z;
        // A waiting template becomes an explicit target, which passes the pending-run guard, skips
        // the list request and schedules a follow-up refresh.
        if (waitingTemplateInfo != null) {
            AppCenterLogger.info(TAG, "tryUpdate: has waiting tpl" + waitingTemplateInfo);
            workflow.target = waitingTemplateInfo;
            workflow.refreshAfterDispatch = true;
            workflow.loadCache = true;
            needTemplateList = false;
        }
        runRefreshWorkflow(workflow, needTemplateList);
    }

    @Override
    public void loadCache() {
        // Runs a stored silent workflow without a follow-up refresh, unlike setLoadingEnabled;
        // does nothing when none is stored.
        if (silentWorkflow != null) {
            AppCenterLogger.info(TAG, "silent update");
            refreshWorkflow(silentWorkflow);
            silentWorkflow = null;
        }
    }

    @Override
    public void loadNet() {
        ModuleLogger.log(
                "modules/biz/appcenter/workplace/",
                "WorkplaceTemplateService",
                "168"
        );
        Log.i(TAG,"asyncLoadTemplateFromPreload");
        // Same as loadTemplate except fromPreload, which stops reportPortalShow from reporting.
        TemplateWorkflow workflow = new TemplateWorkflow();
        workflow.loadCache = true;
        workflow.fromPreload = true;
        workflow.isFirstLoad = true;
        refreshWorkflow(workflow);
    }

    @Override
    public void retry() {
        // Always passes false, so retries are reported with is_retry false.
        setLoadingEnabled(false);
    }

    @Override
    public void skipStep() {
        BootTimeMetric.instance.recordStep("step_preload_data_start");
        // Fire-and-forget preload on io threads; no disposable is kept. It must finish before the
        // first readFromCacheStep for that load to use its results.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(WorkplaceTemplateService::preloadTemplateData)
                .observeOn(Schedulers.io())
                .subscribe(WorkplaceTemplateService::onPreloadSuccess,
                        WorkplaceTemplateService::onPreloadError);
    }

    @Override
    public void release() {
        // Resets the listener so later dispatches stop reaching the removed one.
        workflowCallback = new PluginHost();
    }

    @Override
    public String getTemplateId() {
        // Null when nothing is current, including right after setTemplateInfo.
        TemplateInfo templateInfo = getTemplateInfo();
        if (templateInfo == null) {
            return null;
        } else {
            return templateInfo.id;
        }
    }

    @Override
    public void setTemplateInfo(TemplateInfo templateInfo) {
        // Starts no load by itself. Clearing the current template makes diffCacheAndAction return
        // the target for download, and lets any valid cached wrapper count as different.
        waitingTemplateInfo = templateInfo;
        currentTemplateInfo = null;
    }

    @Override
    public void refreshTemplate() {
        // Disposing triggers onRefreshDisposed, which clears pendingWorkflow. No result is
        // dispatched for the cancelled run.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
            AppCenterLogger.info(TAG, "disposeLoadTemplate success!");
        }
    }

    @Override
    public String getTemplateName() {
        // Returns the preview container key, which is null in normal mode.
        return containerKey;
    }

    @Override
    public TemplateInfo getTemplateInfo() {
        // Read without locking; the field is volatile because background steps may update it.
        return currentTemplateInfo;
    }
}
