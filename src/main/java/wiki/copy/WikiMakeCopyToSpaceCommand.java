/*
 * Copies a wiki document into a space folder with one remote fetch, after checks on the selector
 * data, folder version, network and folder permission. execute runs these checks in order and
 * calls copyToSpace only when all pass. copyToSpace builds a copy title and request params from
 * the selector bean read out of the constructor's bundle, shows a loading toast and subscribes. On
 * success the loading toast is cancelled, the copy is reported, its url goes to the host and the
 * copy may be opened. On failure a chain of handlers runs and stops at the first one that reacts;
 * destroy drops a pending fetch and its loading toast.
 */
package wiki.copy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.report.ReportUtils2;
import com.bytedance.ee.bear.contract.ConnectionServiceImpl;
import com.bytedance.ee.bear.contract.NetErrorHelper;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.bytedance.ee.bear.list.DocumentUtils;
import com.bytedance.ee.bear.list.dto.FolderVersion;
import com.bytedance.ee.bear.list.selector.SelectorConfig;
import com.bytedance.ee.bear.middleground.permission.dlp.model.DlpActionNames;
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse;
import com.bytedance.ee.bear.middleground_permission_export.model.folder.ShareFolderUserPermission;
import com.bytedance.ee.bear.more.MoreManager;
import com.bytedance.ee.bear.quoto.QuotaDialogHelper;
import com.bytedance.ee.bear.resource.R;
import com.bytedance.ee.bear.route.RouteNavigator;
import com.bytedance.ee.bear.wikiv2.selector.FolderSource;
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.CopyToSpacePuller;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.RemoteFetcher;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils;
import com.bytedance.ee.util.info.AppInfoUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import callbacks2.DlpService;
import settings.SharePermissionModule;
import eldevik.report.EventReporter;
import app.runtime2.AppContextHolder;
import command.Command2;
import command.CommandHost;
import log3.BearLogger;
import bradalor.ErrorCodes;
import app.docs2.DocType2;
import app.ui4.UserComponent;
import permissionsdk.PermissionErrorHandler;

import org.koin.java.KoinJavaComponent;

public class WikiMakeCopyToSpaceCommand implements Command2 {
    private static final String TAG = "WikiMakeCopyToSpaceCommand";

    private static final int duplicateToastResId = R.string.CreationMobile_Docs_duplicate_inProgress_toast;

    /**
     * Holds the fetch subscription made in copyToSpace so that destroy can cancel it before a late
     * result reaches the callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final Context context;
    private final String folderToken;
    private final ShareFolderUserPermission permission;
    private final int ownerType;
    private final boolean shareFolder;
    private final int targetLocation;
    private final int sourceType;
    private final WikiSelectorBean selectorBean;
    private final SelectorConfig selectorConfig;
    private final NetService netService;
    private final CommandHost resultCallback;

    public WikiMakeCopyToSpaceCommand(
            Context context,
            ShareFolderUserPermission permission,
            String folderToken,
            int sourceType,
            int ownerType,
            boolean shareFolder,
            int targetLocation,
            Bundle bundle,
            CommandHost resultCallback,
            UserComponent userComponent) {
        this.context = context;
        this.permission = permission;
        this.folderToken = folderToken;
        this.sourceType = sourceType;
        this.ownerType = ownerType;
        this.shareFolder = shareFolder;
        this.targetLocation = targetLocation;
        this.resultCallback = resultCallback;

        // The network service is taken once here, and copyToSpace builds its fetcher on it.
        netService = userComponent.getNetService();
        // The bundle must be non-null. The bean may come back null, and execute checks for that.
        // The config is never null-checked, but openRoute and reportCopyEvent read its request
        // code, so it must be present whenever a copy is attempted.
        selectorBean = bundle.getParcelable("extra_wiki_bean");
        selectorConfig = bundle.getParcelable("extra_config");
    }

    private void copyToSpace() {
        BearLogger.infoTagged(TAG, "copyToSpace()...");
        Toast.showLoading(
                context,
                context.getString(
                        WikiActionUtils.Companion.getLoadingTextRes(WikiAction.MAKE_COPY)
                )
        );
        // source type 4 is copied without a target folder token
        String targetFolderToken = sourceType == 4
                ? ""
                : folderToken;
        // TextUtils.isEmpty also covers a null title, so an untitled source gets the default title
        // for its object type before the suffix is added.
        String srcTitle = TextUtils.isEmpty(selectorBean.getTitle())
                ? DocumentUtils.getDefaultTitle(context, selectorBean.getObjType())
                : selectorBean.getTitle();

        String copySuffix = context.getString(com.bytedance.ee.bear.wikiv2.R.string.Doc_Facade_CopyDocSuffix);
        String copyTitle;
        // Files get the suffix inserted before the last dot, which keeps the extension. For
        // example, "report.pdf" becomes "report <suffix>.pdf". "notes" has no dot, so the index
        // becomes its length and the result is "notes <suffix>". ".env" has its dot at index 0,
        // which gives " <suffix>.env".
        if (selectorBean.getObjType() == DocType2.FILE.getValue()) {
            // keep the file extension after the suffix
            int index = srcTitle.lastIndexOf(".");
            if (index < 0) {
                index = srcTitle.length();
            }
            copyTitle = new StringBuilder(srcTitle).insert(index, " " + copySuffix).toString();
        } else {
            // Other types simply append the suffix after a single space, e.g. "Plan" becomes "Plan
            // <suffix>".
            copyTitle = String.format("%s %s", srcTitle, copySuffix);
        }

        RemoteFetcher<CopyToSpacePuller.Result, CopyToSpacePuller.Params> fetcher = EldeVikApi.createCopyToSpaceFetcher(netService);
        // For a shortcut, the origin space id and origin wiki token are sent in place of the
        // shortcut's own ids. The last argument is true only for the folder type.
        CopyToSpacePuller.Params params = new CopyToSpacePuller.Params(
                selectorBean.isShortcut()
                        ? selectorBean.getOriginSpaceId()
                        : selectorBean.getSpaceId(),
                selectorBean.isShortcut()
                        ? selectorBean.getOriginWikiToken()
                        : selectorBean.getWikiToken(),
                targetFolderToken,
                copyTitle,
                selectorBean.getObjType() == DocType2.FOLDER.getValue()
        );
        // Exactly one of the two callbacks handles the outcome. The subscription goes into
        // disposables so that destroy can cut it off.
        Disposable disposable = fetcher.fetch(params)
                .subscribe(
                        this::onCopySuccess,
                        this::onCopyError
                );
        disposables.add(disposable);
    }

    /**
     * Opens the copy's url only for request code 3026 and a non-empty url. Embedded mode never
     * touches the navigator.
     */
    private void openRoute(String url) {
        if (AppInfoUtils.isEmbeddedMode()) {
            return;
        }
        if (selectorConfig.getRequestCode() != 3026
                || TextUtils.isEmpty(url)) {
            return;
        }
        KoinJavaComponent.<RouteNavigator>get(RouteNavigator.class).openUrl(url);
    }

    /**
     * Order matters here: the loading toast is cancelled before the success toast is shown. The
     * result is delivered to the host under request code 1028 only when a host is set, and the copy
     * is opened last.
     */
    private void onCopySuccess(CopyToSpacePuller.Result result) throws Exception {
        BearLogger.infoTagged(TAG, "copyToSpace()...status = " + result);
        // The loading toast from copyToSpace is cancelled first, so it does not stay on screen
        // next to the success toast.
        Toast.cancelLoading();
        Toast.showSuccessText(
                context,
                WikiActionUtils.Companion.getSuccessText(WikiAction.MAKE_COPY)
        );
        ReportUtils2.reportSuccess(
                "copy",
                0,
                selectorBean.getObjType()
        );
        reportCopyEvent(result);
        Intent intent = new Intent();
        // The host receives the new copy's url under the "url" extra. openRoute then uses the same
        // url, but only under its own conditions.
        intent.putExtra("url", result.url);
        if (resultCallback != null) {
            resultCallback.startActivityForResult(intent, 1028);
        }
        openRoute(result.url);
    }

    private void onCopyError(Throwable throwable) throws Exception {
        BearLogger.errorTagged(TAG, "copyToSpace()...failed, error = " + throwable);
        // The loading toast is cancelled before any handler runs, so every failure path ends the
        // spinner even when a later handler returns early.
        Toast.cancelLoading();
        ReportUtils2.reportError(
                "copy",
                throwable,
                selectorBean.getObjType()
        );
        // Handlers are tried in a fixed order: two quota checks, then the permission-V2 handler or
        // the DLP message, then the error-code toasts. Each handler that reports the error as
        // handled ends the method, so at most one message is shown.
        if (KoinJavaComponent.<QuotaDialogHelper>get(QuotaDialogHelper.class).handleQuotaError(throwable, context)) {
            return;
        }

        if (KoinJavaComponent.<QuotaDialogHelper>get(QuotaDialogHelper.class).handleQuotaErrorWithTip(throwable, context, null, null, false, "")) {
            return;
        }
        if (KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermissionV2Enabled()) {
            // The V2 handler gets the bean's object token and the "EXPORT" action. When it has
            // already taken a UI action, its callback runs with the application context rather
            // than the command's context.
            ErrorResponse errorResponse = KoinJavaComponent.<PermissionErrorHandler>get(PermissionErrorHandler.class).handleError(selectorBean.getObjToken(), selectorBean.getObjType(), "EXPORT", throwable);
            if (errorResponse.getHasHandledUiAction()) {
                errorResponse.getCallback().handle(AppContextHolder.application, errorResponse);
                return;
            }
        } else {
            // Without permission V2, a DLP message is looked up by wiki token, the export action
            // and the server error code. A non-empty message is shown on its own and ends the
            // method.
            String errorToast = KoinJavaComponent.<DlpService>get(DlpService.class).getDlpMessage(selectorBean.getWikiToken(), DlpActionNames.export, NetErrorHelper.getServerErrorCode(throwable));
            if (!TextUtils.isEmpty(errorToast)) {
                Toast.showFailureText(AppContextHolder.application, errorToast, 0);
                return;
            }
        }

        // These are fallback toasts. Codes 4000080 or 800004046 show the in-progress toast. Error
        // code 4 or 920004012 gives the can't-copy folder tooltip, 1201 gives the sheet-protection
        // toast, and anything else gives the generic unable-to-create toast.
        int errorCode = ErrorCodes.getErrorCode(throwable);
        if (errorCode == 4000080 || errorCode == 800004046) {
            Toast.showFailureText(context, context.getString(duplicateToastResId), 0);
        } else if (ErrorCodes.hasErrorCode(throwable, 4)
                || ErrorCodes.hasErrorCode(throwable, 920004012)) {
            Toast.showFailureText(context, context.getString(com.bytedance.ee.bear.wikiv2.R.string.LarkCCM_Workspace_FolderPerm_CantCopy_Tooltip));
        } else if (errorCode == 1201) {
            Toast.showFailureText(context, com.bytedance.ee.bear.wikiv2.R.string.LarkCCM_Sheets_Protect_CantDuplicate_Toast);
        } else {
            Toast.showFailureText(
                    context,
                    context.getString(com.bytedance.ee.bear.wikiv2.R.string.CreationMobile_Wiki_CreateCopy_UnableToCreate_Toast)
            );
        }
    }

    private void reportCopyEvent(CopyToSpacePuller.Result result) {
        // open_from is "wiki_tree" only for request code 2026. Every other request code, 3026
        // included, is reported as "docs_topbar".
        String openFrom = selectorConfig.getRequestCode() == 2026
                ? "wiki_tree"
                : "docs_topbar";
        EventReporter.CopyEventParams params = new EventReporter.CopyEventParams("confirm", "ccm_docs_page_view",
                "make_a_copy_to", "",
                selectorBean.getSpaceId(),
                selectorBean.getWikiToken(),
                DocType2.toReportName(selectorBean.getObjType()),
                result.obj_token, result.obj_token, openFrom,
                FolderSource.getTargetLocation(targetLocation),
                shareFolder ? "shared_folder" :
                        "folder",
                selectorBean.isMyDocs()
                        ? "my_docs"
                        : "wiki",
                "space");
        // The event carries the bean's space and wiki tokens, the result's object token, the
        // target location label from FolderSource, "shared_folder" or "folder", and "my_docs" or
        // "wiki".
        EventReporter.report(params);
    }

    @Override
    public void destroy() {
        BearLogger.infoTagged(TAG, "destroy()...");
        if (!disposables.isDisposed()) {
            // clear cancels the pending fetch but leaves the container usable. The loading toast
            // is cancelled even when no fetch was pending.
            disposables.clear();
        }
        Toast.cancelLoading();
    }

    @Override
    public void execute() {
        BearLogger.infoTagged(TAG, "execute()...");
        // The guards run cheapest first and each one returns early. A null bean is only logged,
        // with no toast.
        if (selectorBean == null) {
            BearLogger.infoTagged(TAG, "mWikiSelectorBean is null.");
            return;
        }
        // Doc非共享文件夹V2的情况不支持复制
        if (sourceType != 4
                && !FolderVersion.isShareFolderV2(ownerType)) {
            BearLogger.infoTagged(TAG, "execute()...ownerType = " + ownerType);
            Toast.showFailureText(
                    context,
                    context.getString(com.bytedance.ee.bear.wikiv2.R.string.CreationMobile_ECM_UnableDuplicateDocToast),
                    0
            );
            return;
        }
        // The network is checked before the permission lookup, so an offline user sees the
        // no-network toast and not a permission tooltip.
        if (!ConnectionServiceImpl.getInstance().getNetworkState().isConnected()) {
            BearLogger.infoTagged(TAG, "execute()...failed, offline");
            Toast.showFailureText(
                    context,
                    context.getString(com.bytedance.ee.bear.wikiv2.R.string.Doc_List_OperateFailedNoNet),
                    0
            );
            return;
        }

        // A null permission counts as denied. Access is checked with the "MOVE_TO_HERE" action.
        if (permission == null
                || !KoinJavaComponent.<MoreManager>get(MoreManager.class).checkFolderAccess(permission, "MOVE_TO_HERE")) {
            BearLogger.infoTagged(TAG, "execute()...permission is null or deny");
            Toast.showFailureText(
                    context,
                    context.getString(com.bytedance.ee.bear.wikiv2.R.string.LarkCCM_Workspace_FolderPerm_CantCopy_Tooltip));
            return;
        }

        copyToSpace();
    }
}
