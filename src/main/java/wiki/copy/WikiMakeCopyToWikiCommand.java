/*
 * Copies a wiki node to another wiki location through MakeCopyViewModel and sends the outcome to
 * toasts, dialogs, a result host and navigation. The constructor copies the init params into final
 * fields. execute cancels any earlier request, swaps in the origin tokens when isSrcShortcut was
 * set, and subscribes with a loading dialog that is shown on subscribe and dismissed in doFinally.
 * On success, an intent is built with token extras and the returned TreeNode, and three actions
 * are handed to CommandRunner. On failure, the path splits on request code 2026 into quota
 * handling or permission, DLP and error-code checks.
 */
package wiki.copy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.report.ReportUtils2;
import browser.expand.ExpandMenuWrapper;
import com.bytedance.ee.bear.contract.AnalyticConstant;
import com.bytedance.ee.bear.contract.NetErrorHelper;
import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.bytedance.ee.bear.list.selector.SelectorConfig;
import com.bytedance.ee.bear.middleground.permission.dlp.model.DlpActionNames;
import com.bytedance.ee.bear.middleground.permission.export.permsdk.model.ErrorResponse;
import com.bytedance.ee.bear.quoto.FullQuotoConfig;
import com.bytedance.ee.bear.quoto.QuotaDialogHelper;
import com.bytedance.ee.bear.quoto.SingleFileQuotaConfig;
import com.bytedance.ee.bear.resource.R;
import com.bytedance.ee.bear.wikiv2.wikitreev2.main.WikiNavigator;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils;
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.WikiDialogs;
import com.bytedance.ee.util.info.AppInfoUtils;
import com.ss.android.lark.syvoria.SyvoRiaModule;

import io.reactivex.disposables.Disposable;
import callbacks2.DlpService;
import settings.SharePermissionModule;
import app.runtime2.AppContextHolder;
import app.net.error.ErrorCodeChecker;
import command.Command2;
import command.CommandRunner;
import org.reactivestreams.Subscription;
import log3.BearLogger;
import app.docs2.DocType2;
import permissionsdk.PermissionErrorHandler;

import org.koin.java.KoinJavaComponent;

public class WikiMakeCopyToWikiCommand implements Command2 {
    private static final String TAG = "WikiMakeCopyToWikiCommand";
    private static final int duplicateToastResId = R.string.CreationMobile_Docs_duplicate_inProgress_toast;

    private final SelectorHost resultCallback;
    private final WikiDialogs dialogs;
    private final Fragment fragment;
    private final int spaceType;
    private final String srcToken;
    private final String srcNodeToken;
    private final String destToken;
    private final String destParentToken;
    private final String destSpaceId;
    private final String destSpaceName;
    private final String spaceId;
    private final String spaceName;
    private final String srcSpaceId;
    private final Bundle arguments;
    private final boolean useAltSource;
    /**
     * Holds only the latest request. execute disposes the previous one before assigning a new one,
     * so repeated calls leave at most one live.
     */
    private Disposable disposable;
    private final Long fileId;

    /**
     * Several fields take values from getters with other names: srcNodeToken from getSrcSpaceId,
     * destSpaceId from getSrcTitle, srcSpaceId from getSrcOriginWikiToken, destSpaceName from
     * getSrcOriginSpaceId, fileId from getSrcFileSize. The rest of the class reads the fields
     * exactly as assigned here.
     */
    public WikiMakeCopyToWikiCommand(WikiCopy2WikiCommandInitParams initParams) {
        this.dialogs = new WikiDialogs();
        this.fragment = initParams.getFragment();
        this.arguments = initParams.getBundle();
        this.srcToken = initParams.getSrcWikiToken();
        this.spaceType = initParams.getSrcObjType();
        this.srcNodeToken = initParams.getSrcSpaceId();
        this.destParentToken = initParams.getSrcParentWikiToken();
        this.destSpaceId = initParams.getSrcTitle();
        this.spaceId = initParams.getDestSpaceId();
        this.destToken = initParams.getDestParentWikiToken();
        this.spaceName = initParams.getDestSpaceName();
        this.srcSpaceId = initParams.getSrcOriginWikiToken();
        this.destSpaceName = initParams.getSrcOriginSpaceId();
        this.fileId = initParams.getSrcFileSize();
        this.useAltSource = initParams.isSrcShortcut();
        this.resultCallback = initParams.getDependence();
    }

    private void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * The checks run in order on one error code, and the first match wins. Upgrade gives the
     * full-quota dialog. Quota error or expired gives a quota notice, where only the fifth flag
     * differs. Blocked shows the single-file dialog, and only for the file type, using fileId.
     * Warning goes to handleQuotaError. A null activity skips every quota branch and falls through
     * to the error toast.
     */
    private void showQuotaOrErrorDialog(FragmentActivity activity, Throwable throwable) {
        QuotaDialogHelper quotaDialogHelper = KoinJavaComponent.get(QuotaDialogHelper.class);
        if (activity != null && quotaDialogHelper.isQuotaUpgradeCode(ErrorCodeChecker.getErrorCode(throwable))) {
            quotaDialogHelper.showFullQuotaDialog(activity, FullQuotoConfig.MAKE_COPY);
        } else if (activity != null && quotaDialogHelper.isQuotaErrorCode(ErrorCodeChecker.getErrorCode(throwable))) {
            quotaDialogHelper.showQuotaNotice(fragment.getActivity(), null, null, false, false, "");
        } else if (activity != null && quotaDialogHelper.isQuotaExpiredCode(ErrorCodeChecker.getErrorCode(throwable))) {
            quotaDialogHelper.showQuotaNotice(fragment.getActivity(), null, null, false, true, "");
        } else if (activity != null && quotaDialogHelper.isQuotaBlocked(ErrorCodeChecker.getErrorCode(throwable)) && spaceType == DocType2.FILE.getValue()) {
            quotaDialogHelper.showSingleFileQuotaDialog(activity, SingleFileQuotaConfig.DUPLICATE, fileId);
        } else if (activity != null && quotaDialogHelper.isQuotaWarningCode(ErrorCodeChecker.getErrorCode(throwable))) {
            quotaDialogHelper.handleQuotaError(throwable, activity);
        } else {
            dialogs.showErrorToast(activity, WikiActionUtils.Companion.getErrorText(WikiAction.MAKE_COPY, throwable), 0);
        }
    }

    private void openWikiDocument(String spaceId, String wikiToken) {
        // The config is not null-checked here, unlike in onCopySuccess. Embedded mode returns
        // before it is read, and a wiki is opened only for request code 3026.
        SelectorConfig selectorConfig = arguments.getParcelable("extra_config");
        if (AppInfoUtils.isEmbeddedMode()) {
            return;
        }
        if (selectorConfig.getRequestCode() == 3026) {
            Bundle extras = new Bundle();
            extras.putString("ccm_open_type", AnalyticConstant.OpenType.WIKI_CREATE_NEW.getType());
            // Opens with this command's spaceName field and not a name from the node. The flag
            // passed tells whether the fragment's activity is an expand activity.
            WikiNavigator.openWiki(spaceId, spaceName, wikiToken, extras, ExpandMenuWrapper.isExpandActivity(fragment.getActivity()));
        }
    }

    private void showLoading(final Context context, Subscription disposable) throws Exception {
        // Called from doOnSubscribe in execute. The subscription argument is not read.
        dialogs.showLoadingDialog(context, WikiActionUtils.Companion.getLoadingText(WikiAction.MAKE_COPY));
    }

    private static void showSuccessToast() {
        // Uses the application context, so the toast does not depend on the fragment's context.
        Toast.showSuccessText(AppContextHolder.application, com.bytedance.ee.bear.wikiv2.R.string.Doc_Facade_MakeCopySucceed);
    }

    private void deliverResult(Intent intent) {
        // With no host set, the result intent is dropped.
        if (resultCallback != null) {
            this.resultCallback.dispatchIntent(intent);
        }
    }

    private void openNode(TreeNode node) {
        openWikiDocument(node.space_id, node.wiki_token);
    }

    private void onCopySuccess(final TreeNode node) throws Exception {
        BearLogger.infoTagged(TAG, "makeCopy()...success.");
        ReportUtils2.reportSuccess("copy", 0, spaceType);

        // The intent carries the command's space id, source and destination tokens and space name,
        // with the new TreeNode under "tree_node".
        final Bundle extras = new Bundle();
        extras.putString("space_id", spaceId);
        extras.putString("src_token", srcToken);
        extras.putString("dest_token", destToken);
        extras.putString("space_name", spaceName);
        extras.putParcelable("tree_node", node);

        final Intent intent = new Intent();
        intent.putExtras(extras);

        // config is null when the arguments are null or hold no "extra_config", and the request
        // code is then passed as null.
        final SelectorConfig config = arguments == null ? null : (SelectorConfig) arguments.getParcelable("extra_config");

        // The selection is made from embedded mode, the "ccm.mobile.flow_wiki_picker" switch, the
        // request code and the constant 3026. The three actions are the success toast, the result
        // delivery and the node opening.
        CommandRunner.run(
            CommandRunner.select(AppInfoUtils.isEmbeddedMode(),
                    SyvoRiaModule.getSyvoRiaService().isCurrentEnable("ccm.mobile.flow_wiki_picker"),
                    config == null ? null : Integer.valueOf(config.getRequestCode()), 3026),
            WikiMakeCopyToWikiCommand::showSuccessToast,
            () -> deliverResult(intent),
            () -> openNode(node)
        );
    }

    private void onCopyError(Context context, String srcToken, Throwable throwable) throws Exception {
        BearLogger.errorTagged(TAG, "makeCopy()...error = " + throwable);
        ReportUtils2.reportError("copy", throwable, spaceType);
        int errorCode = ErrorCodeChecker.getErrorCode(throwable);
        // Duplicate codes are checked before the request-code split, so they never reach quota or
        // permission handling. A null context shows nothing but still returns.
        if (errorCode == 4000080 || errorCode == 800004046) {
            if (context != null) {
                Toast.showFailureText(context, context.getString(duplicateToastResId), 0);
            }
            return;
        }
        final SelectorConfig selectorConfig = arguments == null ? null : (SelectorConfig) arguments.getParcelable("extra_config");
        // Requests with code 2026 try the tenant-quota handler first and fall back to
        // showQuotaOrErrorDialog. They skip the multi-geo, DLP and permission checks.
        if (selectorConfig != null && selectorConfig.getRequestCode() == 2026) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            QuotaDialogHelper quotaDialogHelper = KoinJavaComponent.get(QuotaDialogHelper.class);
            if (fragmentActivity != null && quotaDialogHelper.handleQuotaError(throwable, fragmentActivity)) {
                BearLogger.infoTagged(TAG, "makeCopy()... fail by quota tenant");
                return;
            }
            showQuotaOrErrorDialog(fragmentActivity, throwable);

        } else {
            // A multi-geo error handled by NetErrorHelper ends the method before any other
            // message.
            if (NetErrorHelper.handleMultiGeoException(throwable)) {
                return;
            }
            FragmentActivity fragmentActivity = fragment.getActivity();
            QuotaDialogHelper quotaDialogHelper = KoinJavaComponent.get(QuotaDialogHelper.class);
            int serverErrorCode = NetErrorHelper.getServerErrorCode(throwable);
            // The DLP message is fetched even when permission V2 is on, but it is shown only when
            // V2 is off. The V2 handler receives an empty token and the "CREATE_COPY" action.
            String errorToast = KoinJavaComponent.<DlpService>get(DlpService.class).getDlpMessage(srcToken, DlpActionNames.createCopy, serverErrorCode);
            boolean isPermissionV2 = KoinJavaComponent.<SharePermissionModule>get(SharePermissionModule.class).getConfig().isPermissionV2Enabled();
            ErrorResponse errorResponse = isPermissionV2
                    ? KoinJavaComponent.<PermissionErrorHandler>get(PermissionErrorHandler.class).handleError("", spaceType, "CREATE_COPY", throwable)
                    : null;
            if (isPermissionV2 && errorResponse != null && errorResponse.getHasHandledUiAction()) {
                errorResponse.getCallback().handle(context, errorResponse);
            } else if (!isPermissionV2 && !TextUtils.isEmpty(errorToast) && context != null) {
                Toast.showFailureText(context, errorToast);
            } else if (serverErrorCode == 1201) {
                Toast.showFailureText(context, com.bytedance.ee.bear.wikiv2.R.string.LarkCCM_Sheets_Protect_CantDuplicate_Toast);
            } else {
                showQuotaOrErrorDialog(fragmentActivity, throwable);
            }
        }
    }

    @Override
    public void destroy() {
        BearLogger.infoTagged(TAG, "destroy()...");
        disposeRequest();
    }

    @Override
    public void execute() {
        BearLogger.infoTagged(TAG, "doCommand()...");
        // Cancels any earlier copy so that a repeated execute does not leave two requests
        // delivering results.
        disposeRequest();

        final MakeCopyViewModel viewModel = MakeCopyViewModel.get(fragment);
        // fragment.getContext() can be null once the fragment is detached. onCopyError checks for
        // this before its duplicate and DLP toasts.
        final Context context = fragment.getContext();
        // When isSrcShortcut was set, the origin wiki token and origin space id from the init
        // params replace the source token and node token. The same srcToken is later passed to
        // onCopyError for the DLP lookup.
        final String srcToken = useAltSource ? this.srcSpaceId : this.srcToken;
        final String srcNodeToken = useAltSource ? this.destSpaceName : this.srcNodeToken;
        // doFinally dismisses the loading dialog after success or error, and also when the request
        // is disposed by destroy or a later execute.
        disposable = viewModel.makeCopy(new WikiCopy2WikiVMInitParams(context, srcToken, spaceType, srcNodeToken, destParentToken, destSpaceId, spaceId, destToken))
                .doOnSubscribe(s -> showLoading(context, s))
                .doFinally(dialogs::dismissLoading)
                .subscribe(
                        this::onCopySuccess,
                        throwable -> onCopyError(context, srcToken, throwable)
                );
    }
}
