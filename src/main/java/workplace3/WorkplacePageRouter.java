/*
 * Drives template switching for one workplace page by linking a shared template manager, a title
 * controller and the host. After start(), the manager's content and list streams feed
 * updateTemplateContent and updateTemplateList. Its workflow callbacks show error states or update
 * dialogs, and each dialog hands the user's choice back through dispatchWorkflow. A switch
 * requested through changeTemplate waits in pendingChange until the list contains its id, and is
 * then selected through updateTemplateItem. For web templates, the request's tag and params are
 * passed on only when that template's content arrives.
 */
package workplace3;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.norriren.component.universe_design.toast.UDToast;
import com.ss.android.appcenter.R;
import com.ss.android.appcenter.business.helper.ItemStatsHelper;
import com.ss.android.appcenter.business.helper.TemplateCacheManager;
import com.ss.android.appcenter.business.monitor.statistics.BizStatistics;
import com.ss.android.appcenter.business.net.template.TemplateInfo;
import com.ss.android.appcenter.business.net.template.container.TemplateUpdateInfo;
import com.ss.android.appcenter.business.tab.business.BlockResumeTracker;
import com.ss.android.appcenter.business.view.StatusController;
import com.ss.android.appcenter.common.util.AppCenterLogger;
import com.ss.android.appcenter.common.util.DialogHelper;
import com.ss.android.appcenter.common.util.WorkplaceMonitorUtil;
import com.ss.android.appcenter.engine.template.TemplateManager;
import com.ss.android.appcenter.engine.template.TemplateManager.TemplateWorkflow;
import com.ss.android.appcenter.engine.template.TemplateWrapper;
import com.ss.android.appcenter.preload.BlockPrefetchDataService;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.maincore.ITitleController;
import com.ss.android.lark.utils.UIHelper;

import app.report7.ModuleLogger;
import app.monitor.codes.AppLinkMonitorCode;
import app.workplace3.WorkplaceTitleController;
import app.workplace.preview.PreviewErrorMessageHelper;
import evbevex.trace.OpTraceManager;
import mo3.MonitorReporter;
import mo3.MonitorCodes;
import i56.DrawerController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 负责安插和切换模板
 */
public final class WorkplacePageRouter implements TemplateManager.TemplateWorkflowListener {
    private static final String TAG = "WorkplacePageRouter";
    private final WorkplaceHost host;
    private final String workplaceId;
    /**
     * Chooses between the per-id manager and the default manager in initTemplateManager.
     */
    private final boolean hasWorkplaceId;
    /**
     * Comes from the TemplateCacheManager singleton, so it can be shared with other pages; this
     * router only adds and removes itself as a listener.
     */
    private TemplateManager templateManager;
    /**
     * Set to true just before each dialog in onLoadNet, onRetry and onError, and reset by every
     * button handler. While it is true, later workflows that need a dialog are dropped without
     * being dispatched.
     */
    private boolean dialogShowing;
    /**
     * Stays null until start() runs createWorkplaceController, which is why every use checks for
     * null.
     */
    private WorkplaceTitleController workplaceController;

    private ITitleController titleController;
    private DrawerController titleBinder;
    private BlockPrefetchDataService preloadManager;
    /**
     * Starts empty and is replaced with an unmodifiable view of each list the manager delivers;
     * changeTemplate and changeTemplateAgain search it by id.
     */
    private List<TemplateInfo> templateInfoList = new ArrayList<>();
    /**
     * Non-null from changeTemplate until it is resolved. It is cleared on a non-web match, when a
     * web template's content is delivered with tag or params, on a second miss in
     * changeTemplateAgain, or in onLoadCache.
     */
    private TemplateChangeRequest pendingChange = null;

    /**
     * Reads the workplace id only once and picks the manager here, but registers no listener or
     * observer until start() is called.
     */
    public WorkplacePageRouter(WorkplaceHost host, ITitleController titleController, DrawerController drawerController) {
        this.host = host;
        this.workplaceId = host.getWorkplaceId();
        this.hasWorkplaceId = !TextUtils.isEmpty(workplaceId);
        this.titleController = titleController;
        this.titleBinder = drawerController;
        initTemplateManager();
        initPreloadManager();
    }

    /**
     * Sends a WORKPLACE_ERROR event on the root trace. It carries has_cache from
     * checkNeedUpdate(false), a fixed error_code and whether the workflow came from a retry.
     */
    private void reportLoadError(TemplateWorkflow workflow) {
        MonitorReporter reporter;
        boolean hasCache = templateManager.checkNeedUpdate(false);
        reporter = MonitorReporter.create(MonitorCodes.WORKPLACE_ERROR);

        reporter.addCategoryValue("has_cache", hasCache);
        reporter.addCategoryValue("error_code", 1);
        reporter.addCategoryValue("is_retry", workflow.fromRetry);
        reporter.tracing(OpTraceManager.Traces.getRootTrace());
        reporter.flush();
    }

    /**
     * The title comes from the list entry whose id matches the manager's current template. With no
     * current template, or no match, the title stays as it was; only the first match is used.
     */
    private void updateTitleFromList(List<TemplateInfo> templateInfoList) {
        //根据模板ID更新工作台Title
        TemplateInfo latestTpl = templateManager.getTemplateInfo();
        if (latestTpl == null) {
            return;
        }
        for (TemplateInfo info : templateInfoList) {
            if (!TextUtils.equals(info.id, latestTpl.id)) {
                continue;
            }
            if (workplaceController != null) {
                workplaceController.setTitle(info.name);
            } else {
                ModuleLogger.logLocation("modules/biz/appcenter/workplace/", "WorkplaceRouterHelper", "292");
                Log.e(TAG, "mWorkplaceTitleController is null");
            }
            break;
        }
    }

    /**
     * update template content
     *
     * @param wrapper tpl
     */
    private void updateTemplateContent(TemplateWrapper wrapper) {
        // Receives each wrapper from observeTemplateWrapper. A wrapper without template info is
        // ignored entirely, so neither the title nor the host content changes.
        TemplateInfo templateInfo = wrapper.getTemplateInfo();
        if (templateInfo == null) {
            AppCenterLogger.warn(TAG, "updateTplContent templateInfo empty!!!");
            return;
        }
        // set title
        if (workplaceController != null) {
            workplaceController.setTitle(templateInfo.name);
        } else {
            ModuleLogger.logLocation("modules/biz/appcenter/workplace/", "WorkplaceRouterHelper", "310");
            Log.e(TAG, "mWorkplaceTitleController is null");
        }

        // Only a web template with a pending request for the same id that carries a tag or params
        // takes this branch. For example, changeTemplate("42", "tab", null) for a web template
        // keeps pendingChange set, and when content for id 42 arrives the container opens with tag
        // "tab".
        if (templateInfo.isWebType() && pendingChange != null && pendingChange.getTemplateId().equals(templateInfo.id) && (!TextUtils.isEmpty(pendingChange.getTag()) || pendingChange.getParams() != null)) {
            // 继续处理上次未完成的模板切换请求
            changeContainer(templateInfo, pendingChange.getTag(), pendingChange.getParams());
            // Cleared after delivery, so later content for the same id opens the container without
            // the tag.
            pendingChange = null;
        } else {
            AppCenterLogger.info(TAG, "updateTplContent templateInfo =" + templateInfo);
            onTemplateInfoChanged(templateInfo);
        }
        // In both branches the container is chosen first, and only then does the host receive the
        // new content.
        changeTemplateContentInternal(wrapper);
    }


    /**
     * Both title-controller selections and matched change requests end up here. Picking the
     * template that is already current does nothing. Otherwise it reports the change, shows the
     * container, makes the template current in the manager and calls retry() to load its content.
     */
    private void updateTemplateItem(TemplateInfo info) {
        if (info == null) {
            return;
        }

        TemplateInfo curTemplateInfo = templateManager.getTemplateInfo();
        if (curTemplateInfo != null && TextUtils.equals(curTemplateInfo.id, info.id)) {
            AppCenterLogger.warn(TAG, "updateTplItem templateInfo repeat!!!");
            return;
        }

        BizStatistics.reportTemplateChange(info.id, false);
        AppCenterLogger.info(TAG, "updateTplItem templateInfo =" + info);
        onTemplateInfoChanged(info);
        templateManager.setTemplateInfo(info);
        templateManager.retry();
    }

    /**
     * 更新模板列表
     *
     * @param templateInfoList 模板列表
     */
    private void updateTemplateList(final List<TemplateInfo> templateInfoList) {
        // A null list is ignored, and the previous list stays searchable.
        if (templateInfoList == null) {
            return;
        }
        // Collections.unmodifiableList wraps the list instead of copying it, so later changes to
        // the delivered list show through here.
        this.templateInfoList = Collections.unmodifiableList(templateInfoList);

        AppCenterLogger.info(TAG, "updateTplList:" + templateInfoList);
        TemplateChangeRequest unHandle = pendingChange;

        // A request that found no match in changeTemplate is still unconsumed here. It is retried
        // against the new list before the title controller and list view are updated.
        if (unHandle != null && !unHandle.isConsumed()) {
            // 上次未处理的模板切换请求, 重试一下
            changeTemplateAgain();
        }

        if (workplaceController != null) {
            workplaceController.updateTemplates(templateInfoList, this);
        } else {
            ModuleLogger.logLocation("modules/biz/appcenter/workplace/", "WorkplaceRouterHelper", "269");
            Log.e(TAG, "mWorkplaceTitleController is null");
        }
        // The title is derived again from the new list, because the entry for the current template
        // may carry a different name.
        updateTitleFromList(templateInfoList);
        TemplateViewCallback listView = host.getTemplateListView();
        if (listView == null) {
            return;
        }

        listView.onTemplateListLoaded(templateInfoList);
    }

    /**
     * Uses the same matching as changeTemplate, but here a miss is final. It reports handleFail
     * with error_type 2, clears the request and shows a launch-failure toast rather than calling
     * retry() again.
     */
    private void changeTemplateAgain() {
        AppCenterLogger.info(TAG, "changeTemplateAgain: ");
        if (pendingChange == null || pendingChange.isConsumed()) {
            AppCenterLogger.error(TAG, "changeTemplateAgain: ERROR");
            return;
        }

        String templateId = pendingChange.getTemplateId();
        if (templateInfoList != null) {
            for (TemplateInfo info : templateInfoList) {
                if (templateId.equals(info.id)) {
                    pendingChange.markConsumed();
                    MonitorReporter.createEvent("op_workplace_event")
                            .setMonitorCode(AppLinkMonitorCode.handleSuccess)
                            .addCategoryValue("id", templateId)
                            .flush();
                    // Only updateTemplateContent reads tag and params, and only for web templates.
                    // Non-web requests are therefore dropped here, while web requests stay, marked
                    // consumed, until their content arrives.
                    if (!info.isWebType()) {
                        pendingChange = null;
                    }
                    updateTemplateItem(info);
                    return;
                }
            }
        }
        AppCenterLogger.error(TAG, "changeTemplateAgain: NOT found template, id = " + templateId);
        MonitorReporter.createEvent("op_workplace_event")
                .setMonitorCode(AppLinkMonitorCode.handleFail)
                .addCategoryValue("id", templateId)
                .addCategoryValue("error_type", 2)
                .flush();
        pendingChange = null;
        UDToast.show(host.context(), R.string.OpenPlatform_WpApplink_LaunchFailedErr1);

    }


    /**
     * 执行一次模板变更流程，通知view层
     *
     * @param newTemplate 新模板内容
     */
    private void changeTemplateContentInternal(TemplateWrapper newTemplate) {
        AppCenterLogger.info(TAG, "changeTemplateContent:" + newTemplate.getTemplateInfo());
        host.changeTemplateContent(newTemplate);
    }

    /**
     * Comes from the same singleton as the manager; this class only exposes it through
     * getPreloadManager.
     */
    private void initPreloadManager() {
        preloadManager = TemplateCacheManager.getInstance().getPrefetchService();
    }

    /**
     * When the host gives an empty workplace id, the router uses the default manager.
     */
    private void initTemplateManager() {
        if (hasWorkplaceId) {
            templateManager = TemplateCacheManager.getInstance().getTemplateManager(workplaceId);
        } else {
            templateManager = TemplateCacheManager.getInstance().getDefaultTemplateManager();
        }
    }

    /**
     * A selection in the title controller is routed into updateTemplateItem, so picking the
     * current template is ignored there.
     */
    private void createWorkplaceController(ITitleController titleController, DrawerController drawerController) {
        workplaceController = new WorkplaceTitleController(host.context(), titleController, drawerController);
        workplaceController.setOnTemplateSelected(this::updateTemplateItem);
        workplaceController.bindTemplateManager(templateManager);

    }

    /**
     * Handles the only button of the discontinued-portal dialog, which always dispatches the
     * workflow with true.
     */
    private void onPortalDroppedConfirm(final TemplateWorkflow workflow, DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        AppCenterLogger.info(TAG, "showWorkplacePortalDroppedDialog: confirmed.");
        dialogShowing = false;
        templateManager.dispatchWorkflow(workflow, true);
    }

    /**
     * This button exists only for non-force updates; it dispatches false and records
     * "update_next_time".
     */
    private void onUpdateDialogCancel(final TemplateWorkflow workflow, DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        AppCenterLogger.info(TAG, "showTplUpdateDialog>>> click cancel");
        // false 表示不更新
        templateManager.dispatchWorkflow(workflow, false);
        BizStatistics.reportUpdateClick(workflow.updateInfo.getType(), ItemStatsHelper.buildStatsKey(getPageKey()), "update_next_time");
    }

    /**
     * Dispatches true and records "update_now" with the same stats key that was used when the
     * dialog was shown.
     */
    private void onUpdateDialogConfirm(final TemplateWorkflow workflow, DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        // 点击立即更新
        templateManager.dispatchWorkflow(workflow, true);
        BizStatistics.reportUpdateClick(workflow.updateInfo.getType(), ItemStatsHelper.buildStatsKey(getPageKey()), "update_now");
        AppCenterLogger.info(TAG, "showTplUpdateDialog>>> click confirm");
    }

    /**
     * Confirm button of the dialog from onLoadNet; dispatches the workflow with true.
     */
    private void onWorkplaceUpdateConfirm(final TemplateWorkflow workflow, DialogInterface dialog, int which) {
        dialogShowing = false;
        AppCenterLogger.info(TAG, "showWorkplaceUpdateDialog: confirmed.");
        templateManager.dispatchWorkflow(workflow, true);
    }

    /**
     * Cancel button of the dialog from onLoadNet; dispatches the workflow with false.
     */
    private void onWorkplaceUpdateCancel(final TemplateWorkflow workflow, DialogInterface dialog, int which) {
        dialogShowing = false;
        AppCenterLogger.info(TAG, "showWorkplaceUpdateDialog: canceled.");
        templateManager.dispatchWorkflow(workflow, false);
    }

    /**
     * Called first in start(); it sends a load event on the root trace with has_cache from
     * checkNeedUpdate(false).
     */
    private void reportPageLoad() {
        MonitorReporter reporter;
        boolean hasCache = templateManager.checkNeedUpdate(false);
        reporter = MonitorReporter.createLoad(MonitorCodes.WORKPLACE_LOAD);

        reporter.addCategoryValue("has_cache", hasCache);
        reporter.tracing(OpTraceManager.Traces.getRootTrace());
        reporter.flush();
    }

    /**
     * The origin is the manager's current template and the new one is the workflow result's
     * template. Either pair stays as empty strings when its template is missing. The event goes on
     * the sub trace.
     */
    private void reportPortalSwitch(String networkEnv, TemplateWorkflow workflow) {
        String originId = "";
        String newId = "";
        String originTplType = "";
        String newTplType = "";

        TemplateInfo templateInfo = templateManager.getTemplateInfo();
        if (templateInfo != null) {
            originId = templateInfo.id;
            originTplType = templateInfo.tplType;
        }

        if (workflow.result != null && workflow.result.getTemplateInfo() != null) {
            TemplateInfo info = workflow.result.getTemplateInfo();
            newId = info.id;
            newTplType = info.tplType;
        }

        MonitorReporter reporter = MonitorReporter.create(MonitorCodes.WORKPLACE_PORTAL_SWITCH);
        reporter.addCategoryValue("origin_portal_id", originId);
        reporter.addCategoryValue("origin_portal_type", originTplType);
        reporter.addCategoryValue("new_portal_id", newId);
        reporter.addCategoryValue("new_portal_type", newTplType);
        reporter.tracing(OpTraceManager.Traces.getSubTrace());
        reporter.flush();
    }

    /**
     * 设置工作台是否可见
     */
    public void setWorkplaceVisible(boolean visible) {
        // While the host reports itself not visible the call is ignored, so the manager keeps its
        // previous loading flag.
        if (!host.isVisible()) {
            return;
        }
        templateManager.setLoadingEnabled(visible);
    }

    public TemplateManager getTemplateManager() {
        return templateManager;
    }

    public WorkplaceTitleController getWorkplaceController() {
        return workplaceController;
    }

    /**
     * 刷新工作台
     */
    public void refreshWorkplace() {
        // Asks the manager to load from its cache; any results come back through the observers and
        // workflow callbacks registered in start().
        templateManager.loadCache();
    }

    @Override
    public void onTemplateInfoChanged(final TemplateInfo info) {
        // Always opens the container without a tag or params; only updateTemplateContent passes a
        // pending request's values.
        changeContainer(info, null, null);
    }

    @Override
    public void onLoadCache(TemplateWorkflow workflow) {
        // Any pending request, consumed or not, fails here with error_type 3 and a toast, and is
        // then cleared.
        if (pendingChange != null) {
            UDToast.show(host.context(), R.string.OpenPlatform_WpApplink_RequestFailedErr);
            MonitorReporter.createEvent("op_workplace_event")
                    .setMonitorCode(AppLinkMonitorCode.handleFail)
                    .addCategoryValue("id", pendingChange.getTemplateId())
                    .addCategoryValue("error_type", 3)
                    .flush();
            pendingChange = null;
        }

        // 已有模板列表视图时不显示报错
        if (host.getTemplateListView() != null) {
            AppCenterLogger.info(TAG, "showWorkplaceError canceled! ");
            return;
        }

        // 显示报错信息
        AppCenterLogger.info(TAG, "showWorkplaceError success");
        reportLoadError(workflow);
        String errorMsg = WorkplaceMonitorUtil.INSTANCE.formatErrorCode(MonitorCodes.WORKPLACE_ERROR);
        host.showStatus(StatusController.Status.ERROR_V2, errorMsg);
    }

    @Override
    public void onLoadNet(final TemplateWorkflow workflow) {
        // 检查界面是否正常
        if (!host.isVisible() || dialogShowing) {
            AppCenterLogger.info(TAG, "showWorkplaceUpgradeDialog canceled! showing=" + dialogShowing);
            return;
        }

        dialogShowing = true;
        AppCenterLogger.info(TAG, "showWorkplaceUpgradeDialog success,tpl:" + workflow);

        // Records a portal switch event before asking the user.
        reportPortalSwitch(workflow.result == null ? "1" : "2", workflow);

        String title = UIHelper.getString(R.string.OpenPlatform_Workplace_NewUpdatesTtl);
        String desc = UIHelper.getString(R.string.OpenPlatform_Workplace_NewUpdatesMsg);
        String confirmTxt = UIHelper.getString(R.string.OpenPlatform_Workplace_UpdateNowBttn);
        String cancelTxt = UIHelper.getString(R.string.OpenPlatform_Workplace_NewUpdatesLaterBttn);
        // Confirm dispatches the workflow with true and cancel with false; both reset
        // dialogShowing.
        DialogHelper.showDialog(host.context(), title, desc, confirmTxt, cancelTxt,
                (dialogInterface, i) -> onWorkplaceUpdateConfirm(workflow, dialogInterface, i),
                (dialogInterface, i) -> onWorkplaceUpdateCancel(workflow, dialogInterface, i));
    }

    @Override
    public void onRetry(final TemplateWorkflow workflow) {
        // 检查界面是否正常
        if (!host.isVisible() || dialogShowing) {
            AppCenterLogger.info(TAG, "showTemplateOfflineDialog canceled! showing=" + dialogShowing);
            return;
        }

        AppCenterLogger.info(TAG, "showTemplateOfflineDialog success," + workflow);
        dialogShowing = true;
        reportPortalSwitch("1", workflow);

        String title = UIHelper.getString(R.string.OpenPlatform_WebPortal_DiscontinuedPortal);
        String desc = UIHelper.getString(R.string.OpenPlatform_WebPortal_DiscontinuedPortalSwitch);
        String btn = UIHelper.getString(R.string.OpenPlatform_WebPortal_GotItBttn);
        DialogHelper.showDialog(host.context(), title, desc, btn, null,
                (dialogInterface, i) -> onPortalDroppedConfirm(workflow, dialogInterface, i), null);
    }

    public void start() {
        // Sends the load report before this router is registered for any callback.
        reportPageLoad();
        templateManager.addWorkflowListener(this);
        // The manager outlives the page, so the page's destroy takes the listener off it.
        host.getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                templateManager.removeWorkflowListener(this);
            }
        });

        // 创建WorkplaceController
        createWorkplaceController(titleController, titleBinder);

        // Both streams are bound to the host's lifecycle owner, so delivery follows that
        // lifecycle.
        templateManager.observeTemplateWrapper(host.getLifecycleOwner(), this::updateTemplateContent);
        templateManager.observeTemplateList(host.getLifecycleOwner(), this::updateTemplateList);
    }

    @Override
    public void onSkip(TemplateWorkflow tpl) {
        // Builds the preview error page from the workflow. When no JSON is produced, the failure
        // is logged and the status stays unchanged.
        JSONObject errorJson = PreviewErrorMessageHelper.buildErrorPageJson(tpl, host.context());
        if (errorJson == null) {
            ModuleLogger.logLocation("modules/biz/appcenter/workplace/", "WorkplaceRouterHelper", "484");
            Log.e(TAG, "JSON parse error");
            return;
        }
        host.showStatus(StatusController.Status.PREVIEW_ERROR, errorJson.toString());
        AppCenterLogger.info(TAG, "change status to PREVIEW_ERROR");
    }

    /**
     * 切换模板的容器
     *
     * @param templateInfo 模板
     * @param tag          tag
     * @param params       附加参数
     */
    public void changeContainer(TemplateInfo templateInfo, String tag, HashMap<String, String> params) {
        // Sets the title only when info is given, and always clears the controller's selected id.
        // The host then receives the info, which may be null as in initLoad.
        AppCenterLogger.info(TAG, "changeContainer:" + templateInfo);
        if (workplaceController != null) {
            if (templateInfo != null) {
                workplaceController.setTitle(templateInfo.name);
            }
            workplaceController.setSelectedTemplateId(null);
        }

        host.showContainer(templateInfo, tag, params);
    }

    @Override
    public String getPageKey() {
        // Returns null without a list view; the result feeds the stats key built for the update
        // dialog reports.
        TemplateViewCallback listView = host.getTemplateListView();
        if (listView == null) {
            return null;
        }
        return listView.getTemplateType();
    }

    public void changeTemplate(String templateId, String tag, HashMap<String, String> params) {
        AppCenterLogger.info(TAG, "changeTemplate: templateId = " + templateId);
        // An empty id returns before pendingChange is replaced, so any earlier request stays.
        if (TextUtils.isEmpty(templateId)) {
            return;
        }

        // A new request always replaces the earlier one, even if that one was still waiting.
        pendingChange = new TemplateChangeRequest(templateId, tag, params);
        if (templateInfoList != null) {
            for (TemplateInfo info : templateInfoList) {
                if (templateId.equals(info.id)) {
                    pendingChange.markConsumed();
                    MonitorReporter.createEvent("op_workplace_event")
                            .setMonitorCode(AppLinkMonitorCode.handleSuccess)
                            .addCategoryValue("id", pendingChange.getTemplateId())
                            .flush();
                    // Same rule as in changeTemplateAgain: only a web request stays, so that its
                    // tag and params reach updateTemplateContent.
                    if (!info.isWebType()) {
                        pendingChange = null;
                    }
                    updateTemplateItem(info);
                    return;
                }
            }
        }
        // 找不到时重新触发模板加载
        AppCenterLogger.info(TAG, "changeTemplate: NOT found template, id = " + templateId);
        // On a miss, the request stays unconsumed, so the next list delivered to
        // updateTemplateList runs changeTemplateAgain.
        if (templateManager != null) {
            templateManager.retry();
        }

    }

    @Override
    public void onError(final TemplateWorkflow workflow) {
        // 检查界面是否正常
        if (!host.isVisible() || dialogShowing || BlockResumeTracker.getInstance().isStarted()) {
            AppCenterLogger.info(TAG, "showTemplateUpdateDialog canceled! showing=" + dialogShowing);
            return;
        }
        reportPortalSwitch("2", workflow);

        // 界面正常显示弹框
        TemplateUpdateInfo updateInfo = workflow.updateInfo;
        // updateInfo为null,或者是静默更新，则直接移除
        if (updateInfo == null || "silent".equals(updateInfo.getType()) || workflow.isNeedForceSilentUpdate) {
            AppCenterLogger.info(TAG, String.format("silent update! updateInfo is null: %s, is force silent update: %b", workflow.updateInfo == null ? "true" : workflow.updateInfo.getType(), workflow.isNeedForceSilentUpdate));
            workflow.isNeedForceSilentUpdate = false;
            templateManager.dispatchWorkflow(workflow, false);
            return;
        }

        String title = workflow.updateInfo.getTitle();
        String desc = workflow.updateInfo.getDesc();
        // Even with a dialog-type update, a missing title or description falls back to the silent
        // path.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            AppCenterLogger.warn(TAG, "silent update. title or desc is empty, title:" + TextUtils.isEmpty(title) + " desc:" + TextUtils.isEmpty(desc));
            templateManager.dispatchWorkflow(workflow, false);
            return;
        }
        AppCenterLogger.info(TAG, "show dialog with update info.");

        String cancelTxt = null;
        DialogInterface.OnClickListener cancelListener = null;

        // A "force" update gets no cancel button, so only confirm (dispatching true) closes it and
        // resets dialogShowing.
        if ("force".equals(workflow.updateInfo.getType())) {
            AppCenterLogger.info(TAG, "force update");
        } else {
            AppCenterLogger.info(TAG, "prompt update");
            cancelTxt = UIHelper.getString(R.string.OpenPlatform_Workplace_NewUpdatesLaterBttn);
            cancelListener = (dialog, which) -> onUpdateDialogCancel(workflow, dialog, which);
        }

        String confirmTxt = UIHelper.getString(R.string.OpenPlatform_Workplace_UpdateNowBttn);

        // Set before the dialog is shown, so any other dialog request that arrives while it is
        // open is refused.
        dialogShowing = true;
        DialogHelper.showDialog(host.context(), title, desc, confirmTxt, cancelTxt,
                (dialog, which) -> onUpdateDialogConfirm(workflow, dialog, which), cancelListener);

        // Records the dialog show with the update type and the page's stats key.
        BizStatistics.reportUpdateDialogShow(workflow.updateInfo.getType(), ItemStatsHelper.buildStatsKey(getPageKey()));

    }

    @Override
    public void onLoadStart() {
        // Puts the host into PREVIEW_STARTED when the manager begins loading.
        host.setStatus(StatusController.Status.PREVIEW_STARTED);
    }

    @Override
    public void onLoadEnd() {
        AppCenterLogger.info(TAG, "handleWorkplaceDowngrade:");
        // Clears the host's template info by passing null.
        host.updateTemplateInfo(null);
    }

    public BlockPrefetchDataService getPreloadManager() {
        return preloadManager;
    }

    /**
     * Returns the same manager as getTemplateManager; the manager is fixed in the constructor.
     */
    public TemplateManager getCurrentTemplateManager() {
        return templateManager;
    }

    /**
     * When checkNeedUpdate(false) is true, it tries an update first; a failed try opens an empty
     * container through onTemplateInfoChanged(null). In every case loadTemplate() runs afterwards.
     */
    public void initLoad() {
        boolean lastLoadTemplate = templateManager.checkNeedUpdate(false);
        AppCenterLogger.info(TAG, "initLoad: lastLoad=" + lastLoadTemplate);
        if (lastLoadTemplate) {
            boolean success = templateManager.tryUpdate(false);
            AppCenterLogger.info(TAG, "initLoad: lastLoad:template=" + success);
            if (!success) {
                onTemplateInfoChanged(null);
            }
        }
        templateManager.loadTemplate();
    }
}
