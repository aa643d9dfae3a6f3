/*
 * Creates a shortcut to a selected wiki document inside a Space folder and reports the outcome.
 * execute checks its preconditions in order: a selected object, an allowed folder or owner type, a
 * network connection and MOVE_TO_HERE access. It then chains a duplicate-content check into the
 * create-shortcut request. A loading toast is shown on subscribe and refreshed when the request
 * subscribes. On success, the result goes to CommandRunner as three actions plus analytics events,
 * and failures map server error codes to toasts; destroy clears the pending subscription and any
 * loading toast.
 */
package wiki.shortcut2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.ee.bear.contract.ConnectionServiceImpl;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.bytedance.ee.bear.list.DocumentListInfo;
import com.bytedance.ee.bear.list.dto.Document;
import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.list.folder.DeductionPageEvent;
import com.bytedance.ee.bear.list.folderselect.command.DuplicateContentChecker;
import com.bytedance.ee.bear.list.selector.SelectorConfig;
import com.bytedance.ee.bear.more.MoreManager;
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission;
import com.bytedance.ee.bear.wikiv2.R;
import com.bytedance.ee.bear.wikiv2.selector.FolderSource;
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils;
import com.bytedance.ee.util.info.AppInfoUtils;
import com.ss.android.lark.syvoria.SyvoRiaModule;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import app.docs2.DocType2;
import app.domain2.UrlHelper;
import app.runtime2.AppContextHolder;
import app.ui4.UserComponent;
import log3.BearLogger;
import view.ApiProxy;
import bradalor.ErrorCodes;
import wiki.shortcut.WikiShortcutToast;
import eldevik.report.EventReporter;

import org.koin.java.KoinJavaComponent;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import command.Command2;
import command.CommandHost;
import command.CommandRunner;

/**
 * One instance serves one shortcut creation; selectorBean and selectorConfig come from the Bundle
 * passed to the constructor and never change afterward.
 */
public class WikiShortcutToSpaceCommand implements Command2 {
    private final Context context;
    private final String folderToken;
    private final int folderType;
    private final int ownerType;
    private final boolean sharedFolder;
    private final int sourceType;
    private final CommandHost activityHost;
    private final ShareFolderUserPermission userPermission;
    /**
     * Holds the subscription started in execute so destroy can clear it; clear leaves the
     * container usable, unlike dispose.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private NetService netService;
    /**
     * Read from the "extra_wiki_bean" key and may be null, in which case execute only logs and
     * returns.
     */
    private final WikiSelectorBean selectorBean;
    /**
     * Read from "extra_config" and may be null; onShortcutCreated then passes a null request code
     * to CommandRunner.
     */
    private final SelectorConfig selectorConfig;


    /**
     * The bundle must be non-null because both parcelables are read from it here; userComponent is
     * used only to fetch the NetService.
     */
    public WikiShortcutToSpaceCommand(Context context, String folderToken, int folderType,
                                      int ownerType, boolean sharedFolder,
                                      int sourceType,
                                      ShareFolderUserPermission userPermission,
                                      Bundle bundle,
                                      CommandHost activityHost,
                                      UserComponent userComponent) {
        this.context = context;
        this.folderToken = folderToken;
        this.folderType = folderType;
        this.ownerType = ownerType;
        this.sharedFolder = sharedFolder;
        this.sourceType = sourceType;
        this.userPermission = userPermission;
        this.activityHost = activityHost;
        netService = userComponent.getNetService();
        selectorBean = bundle.getParcelable("extra_wiki_bean");
        selectorConfig = bundle.getParcelable("extra_config");
    }

    @Override
    public void execute() {
        BearLogger.infoTagged("WikiShortcutToSpaceCommand", "execute()...");
        if (selectorBean == null) {
            BearLogger.infoTagged("WikiShortcutToSpaceCommand", "mWikiSelectorBean is null.");
            return;
        }
        // Folder type 4 passes regardless of owner type; any other type needs a share-folder-v2
        // owner type.
        if (folderType != 4 && !FolderVersion.isShareFolderV2(ownerType)) {
            BearLogger.infoTagged("WikiShortcutToSpaceCommand", "execute()...ownerType = " + ownerType);
            Toast.showFailureText(context, context.getString(R.string.CreationMobile_ECM_UnableShortToast), 0);
            return;
        }
        // Checked before any request is built, so going offline costs no round trip and gives a
        // specific toast.
        if (!ConnectionServiceImpl.getInstance().getNetworkState().isConnected()) {
            BearLogger.infoTagged("WikiShortcutToSpaceCommand", "execute()...failed, offline");
            Toast.showFailureText(context, context.getString(R.string.Doc_List_OperateFailedNoNet), 0);
            return;
        }

        // Permission must be non-null and grant MOVE_TO_HERE. showLoading runs on subscribe,
        // before the duplicate check emits, so the toast covers both the check and the request.
        if (userPermission != null && KoinJavaComponent.<MoreManager>get(MoreManager.class).checkFolderAccess(userPermission, "MOVE_TO_HERE")) {
            Disposable disposable = DuplicateContentChecker.checkDuplicateContent(context, folderToken, selectorBean.getObjToken(), selectorBean.getObjType(), 1)
                    .flatMap(this::createShortcut)
                    .doOnSubscribe(this::showLoading)
                    .subscribe(this::onShortcutCreated, this::onShortcutFailed);
            disposables.add(disposable);
        } else {
            BearLogger.infoTagged("WikiShortcutToSpaceCommand", "execute()...permission is null or deny");
            Toast.showFailureText(context, context.getString(R.string.LarkCCM_Workspace_FolderPerm_CantShortcut_Tooltip));
        }
    }

    /**
     * When the user cancels at the duplicate prompt, an empty Flowable is returned, so no request
     * is sent and neither onShortcutCreated nor onShortcutFailed runs; the loading toast is
     * cancelled here because no callback will do it.
     */
    private Publisher<DocumentListInfo> createShortcut(DuplicateContentChecker.DuplicateResult duplicateResult) throws Exception {
        if (duplicateResult == DuplicateContentChecker.DuplicateResult.DuplicateAndUserCancel) {
            BearLogger.infoTagged("WikiShortcutToSpaceCommand", "createShortcutToSpace cancel. ");
            Toast.cancelLoading();
            return Flowable.empty();
        }

        NetService.GetRequest request = new NetService.ApiRequest<>("/space/api/explorer/v2/create/shortcut/");
        request.setMethod(1);
        request.setBody(buildEntitiesJson());
        // The request is created with a DeductionPageEvent for the target folder, and
        // updateLoading refreshes the toast text once the request itself is subscribed.
        return netService.createRequest(new DeductionPageEvent(folderToken))
                .send(request)
                .doOnSubscribe(this::updateLoading);
    }

    /**
     * Builds a body with exactly one entity, shaped like {"parent_token": folderToken, "entities":
     * [{"obj_token": ..., "obj_type": ...}]}, using the selected object's token and type.
     */
    private String buildEntitiesJson() {
        HashMap<String, Object> map = new HashMap<>();
        ApiProxy.putToHashMap(map, "obj_token", selectorBean.getObjToken());
        ApiProxy.putToHashMap(map, "obj_type", selectorBean.getObjType());
        ArrayList<HashMap<String, Object>> entities = new ArrayList<>();
        ApiProxy.addToArrayList(entities, map);
        JSONObject global = new JSONObject();
        // For folder type 4, an empty parent_token is sent instead of folderToken; every other
        // type names the folder.
        if (folderType == 4) {
            global.put("parent_token", "");
        } else {
            global.put("parent_token", folderToken);
        }
        global.put("entities", entities);
        return global.toJSONString();
    }

    @Override
    public void destroy() {
        // Clearing disposes the in-flight chain so no callback touches the context later; the
        // loading toast is cancelled separately because clearing alone would leave it visible.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        Toast.cancelLoading();
    }


    //=================Toast============
    private void showLoading(Subscription subscription) throws Exception {
        Toast.showLoading(context, context.getString(WikiActionUtils.getLoadingTextRes(WikiAction.SHORTCUT)));
    }

    private void updateLoading(Subscription subscription) throws Exception {
        Toast.updateLoading(context, context.getString(WikiActionUtils.getLoadingTextRes(WikiAction.SHORTCUT)));
    }

    /**
     * Static and built on the application context, so it can run from a CommandRunner action
     * without referencing this command's context.
     */
    private static void showSuccessToast() {
        Toast.showSuccessText(AppContextHolder.application, WikiActionUtils.getSuccessText(WikiAction.SHORTCUT));
    }


    //=================Result============
    private void startPicker(Intent intent) {
        // Does nothing when no host was supplied; otherwise launches the intent with request code
        // 1027.
        if (activityHost != null) {
            activityHost.startActivityForResult(intent, 1027);
        }
    }

    /**
     * Forwards folderType with the URL to reportSelection, which shows a toast only for request
     * code 3025.
     */
    private void reportShortcutResult(String folderUrl) {
        reportSelection(folderType, folderUrl);
    }

    private void onShortcutCreated(DocumentListInfo documentListInfo) throws Exception {
        BearLogger.infoTagged("WikiShortcutToSpaceCommand", "create shortcut success...");
        Toast.cancelLoading();
        Document document = null;
        // document stays null when the server returns a null or empty list; the intent then
        // carries null shortcut_info, and both report methods skip.
        if (documentListInfo.getDocumentList() != null && documentListInfo.getDocumentList().size() > 0) {
            document = documentListInfo.getDocumentList().get(0);
        }

        Intent intent = new Intent();
        // Builds the target folder's URL from the folder doc type and folderToken; the same URL
        // goes into the intent and the result report.
        String folderUrl = UrlHelper.getInstance().buildUrl(DocType2.FOLDER.getValue(), folderToken, null);
        intent.putExtra("folder_url", folderUrl);
        intent.putExtra("folder_type", folderType);
        intent.putExtra("shortcut_info", document);
        // The key combines the Lark-app flag, the "ccm.mobile.flow_wiki_picker" feature switch,
        // the config's request code (null without a config) and 3025. The three actions are the
        // success toast, returning the intent through the host, and the result report.
        CommandRunner.run(
                CommandRunner.createCommandKey(
                        AppInfoUtils.isLarkApp(),
                        SyvoRiaModule.getSyvoRiaService().isCurrentEnable("ccm.mobile.flow_wiki_picker"),
                        selectorConfig != null ? selectorConfig.getRequestCode() : null,
                        3025),
                () -> {
                    WikiShortcutToSpaceCommand.showSuccessToast();
                },
                () -> {
                    startPicker(intent);
                },
                () -> {
                    reportShortcutResult(folderUrl);
                }
        );

        // Both reports run after CommandRunner has been handed the actions, whichever of them it
        // uses.
        reportShortcutView(document);
        reportCreateShortcut(document);
    }

    private void onShortcutFailed(Throwable throwable) throws Exception {
        BearLogger.infoTagged("WikiShortcutToSpaceCommand", "create shortcut failed, error = " + throwable);
        Toast.cancelLoading();
        // Error code 3 shows the folder-deleted toast, and 4 shows the same no-shortcut-permission
        // tooltip as the permission check in execute; any other error gets the generic failure
        // toast.
        if (ErrorCodes.hasErrorCode(throwable, 3)) {
            Toast.showFailureText(context, R.string.Drive_Drive_SpaceFolderIsDeleted);
        } else if (ErrorCodes.hasErrorCode(throwable, 4)) {
            Toast.showFailureText(context, R.string.LarkCCM_Workspace_FolderPerm_CantShortcut_Tooltip);
        } else {
            Toast.showFailureText(context, R.string.Doc_List_TemplateGeneralErrorToast);
        }
    }


    //=================Report=========================
    private void reportCreateShortcut(Document document) {
        // Sends the wiki token, space id, the new shortcut's token and the selected object's
        // report type name.
        if (document != null) {
            EventReporter.reportShortcutCreate(selectorBean.getWikiToken(), selectorBean.getSpaceId(), document.getToken(), DocType2.toReportName(selectorBean.getObjType()));
        }
    }

    /**
     * 创建快捷方式后上报
     * ccm_docs_page_view
     */
    private void reportShortcutView(Document document) {
        if (document != null) {
            String topbar = "";
            // Request code 2025 marks the entry as the wiki tree; any other code, including 3025,
            // reports "docs_topbar".
            if (selectorConfig.getRequestCode() == 2025) {
                topbar = "wiki_tree";
            } else {
                topbar = "docs_topbar";
            }

            // Besides the page and action names, the event records the source wiki object, the
            // created shortcut, the topbar, the target location from sourceType, and whether the
            // folder is shared and the origin is My Docs or wiki.
            EventReporter.ReportEvent event = new EventReporter.ReportEvent(
                    "confirm",
                    "ccm_docs_page_view",
                    "shortcut_to",
                    "",
                    selectorBean.getWikiToken(),
                    selectorBean.getSpaceId(),
                    DocType2.toReportName(selectorBean.getObjType()),
                    document.getToken(),
                    document.getType(),
                    topbar,
                    FolderSource.getTargetLocation(sourceType),
                    sharedFolder ? "shared_folder" : "folder",
                    selectorBean.isMyDocs() ? "my_docs" : "wiki",
                    "space");
            EventReporter.send(event);
        }
    }

    /**
     * 请求码为3025时提示创建成功toast
     */
    private void reportSelection(int type, String folderUrl) {
        // type is folderType and folderUrl is the created-in folder; the remaining two arguments
        // are fixed as false and null.
        if (selectorConfig.getRequestCode() == 3025) {
            WikiShortcutToast.showCreateSuccessToast(type, false, folderUrl, null);
        }
    }
}
