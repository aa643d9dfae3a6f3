/*
 * Copies a document chosen in a space selector into a wiki tree by sending a JSON body to the
 * copy_by_obj endpoint and showing the outcome. The constructor reads the selected item and
 * selector config from the bundle. execute checks its preconditions, cancels any earlier request,
 * shows a loading toast and subscribes to the request. On success, showCopySuccess passes three
 * alternative UIs to CommandRunner. On failure, a chain of handlers runs, and the first one that
 * claims the error stops it. copyDisposable and copyToast are shared by execute, destroy and the
 * success popup, and destroy disposes any request still in flight.
 */
package wiki.copy

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.Result
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.middleground.permission.dlp.model.DlpActionNames
import com.bytedance.ee.bear.quoto.QuotaDialogHelper
import com.bytedance.ee.bear.resource.R
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils
import com.bytedance.ee.util.algorithm.StringUtils2
import com.bytedance.ee.util.info.AppInfoUtils
import com.bytedance.ee.util.ui.UiUtils
import com.google.gson.Gson
import com.norriren.component.universe_design.toast.ToastApi
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.syvoria.SyvoRiaModule
import app.report.CCMReportUtils
import app.runtime2.AppContextHolder
import callbacks2.DlpService
import e11.DateTimeFormatter
import io.reactivex.disposables.Disposable
import log3.BearLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import command.Command2
import command.CommandRunner
import settings.SharePermissionModule
import app.docs2.DocType2
import permissionsdk.PermissionErrorHandler

class SpaceMakeCopyToWikiCommand(
    val fragment: Fragment?,
    bundle: Bundle?,
    private val targetSpaceId: String?,
    private val targetWikiToken: String?,
    val dependence: SelectorHost
) : Command2 {

    /**
     * Both fields are read once at construction; a null bundle or a missing key leaves them null,
     * and a null spaceSelectorBean makes execute return early and buildCopyTitle return an empty
     * string.
     */
    private var spaceSelectorBean: SpaceSelectorBean? = bundle?.getParcelable("extra_space_bean")
    private var selectorConfig: SelectorConfig? = bundle?.getParcelable("extra_config")
    /**
     * Non-null while the success popup exists; execute ignores calls while it is showing, and
     * destroy uses it to decide whether to cancel the loading toast.
     */
    private var copyToast: ToastApi? = null
    /**
     * Handle of the current copy request; it is replaced on each execute and disposed by
     * disposeRequest.
     */
    private var copyDisposable: Disposable? = null

    companion object {
        /**
         * Both server codes lead to the same duplicate-in-progress toast in the failure handler.
         */
        private const val DUPLICATE_COPY_CODE = 4000080
        private const val DUPLICATE_COPY_CODE_ALT = 800004046
        private val DUPLICATE_COPY_TOAST_RES = R.string.CreationMobile_Docs_duplicate_inProgress_toast
    }

    /**
     * Builds the Result by hand: the data field is read as text with optString and deserialized by
     * Gson into a TreeNode, while code and msg are copied as they are.
     */
    object ResultParser : NetService.Request2<Result<TreeNode>> {
        override fun parse(json: String?): Result<TreeNode> {
            val jsonObject = JSONObject(json)
            val result = Result<TreeNode>()
            result.data = Gson().fromJson(jsonObject.optString("data"), TreeNode::class.java)
            result.code = jsonObject.optInt("code")
            result.msg = jsonObject.optString("msg")
            return result
        }
    }

    /**
     * Cancels the request only if it is still live; it is called before each new request and from
     * destroy so that an old response never reaches the callbacks.
     */
    private fun disposeRequest() {
        copyDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * For files, iconUrl is used as the extension and is cut off the end of subtitle together with
     * the dot before it; every other type appends the suffix to the full subtitle.
     */
    private fun buildCopyTitle(): String {
        val spaceSelectorBean = spaceSelectorBean ?: return ""
        val copyDocSuffix =
            fragment?.getString(com.bytedance.ee.bear.wikiv2.R.string.Doc_Facade_CopyDocSuffix) ?: ""
        // Files keep their extension after the copy suffix
        return if (spaceSelectorBean.spaceType == DocType2.FILE.typeValue() &&
            !TextUtils.isEmpty(spaceSelectorBean.iconUrl) &&
            spaceSelectorBean.subtitle.length - spaceSelectorBean.iconUrl.length - 1 >= 0
        ) {
            // Example: subtitle "report.pdf" with iconUrl "pdf" gives 10 - 3 - 1 = 6, so the base
            // is "report" and the title becomes "report <suffix>.pdf"; the length check above
            // stops substring from getting a negative end.
            val title = spaceSelectorBean.subtitle.substring(
                0, spaceSelectorBean.subtitle.length - spaceSelectorBean.iconUrl.length - 1
            )
            "$title $copyDocSuffix.${spaceSelectorBean.iconUrl}"
        } else {
            "${spaceSelectorBean.subtitle} $copyDocSuffix"
        }
    }

    override fun execute() {
        if (spaceSelectorBean == null) {
            BearLogger.errorTagged("SpaceMakeCopyToWikiCommand", "execute()...spaceSelectorBean is null. return")
            return
        }
        if (fragment?.context == null) {
            BearLogger.errorTagged("SpaceMakeCopyToWikiCommand", "execute()...context is null. return")
            return
        }
        // A visible success popup means the last copy already finished, so repeated taps are
        // ignored until the popup is dismissed.
        val toast = copyToast
        if (toast != null && toast.isShowing) {
            BearLogger.infoTagged("SpaceMakeCopyToWikiCommand", "already make copy success, return")
            return
        }
        BearLogger.infoTagged("SpaceMakeCopyToWikiCommand", "execute()...")
        // Drops any earlier request so that only one copy is in flight and its callbacks cannot
        // fire after this loading toast appears.
        disposeRequest()
        Toast.showLoading(fragment.context, fragment.getString(WikiActionUtils.getLoadingTextRes(WikiAction.MAKE_COPY)))
        val request = NetService.GetRequest("/space/api/wiki/v2/tree/node/copy_by_obj/")

        var params = ""
        spaceSelectorBean?.let { bean ->
            val data = JSONObject()
            // obj_token is taken from the bean's title field; JSONObject.put removes the key when
            // the value is null, so null target ids are left out of the body.
            data.put("obj_token", bean.title)
            data.put("obj_type", bean.spaceType)
            data.put("target_space_id", targetSpaceId)
            data.put("target_wiki_token", targetWikiToken)
            data.put("title", buildCopyTitle())

            // 增加时区信息
            data.put("time_zone", DateTimeFormatter.currentTimeZone())
            // The async flag is sent only for sheets and only when the setting is enabled; other
            // types never send it.
            if (bean.spaceType == DocType2.SHEET.typeValue() &&
                AppSettings.getInstance().isEnabled("ccm.sheet.async_make_copy")
            ) {
                data.put("async", true)
            }
            params = data.toString()
        }

        request.setMethod(1)
        request.setBody(params)
        copyDisposable = KoinJavaComponent.get<NetService>(NetService::class.java)
            .withParser(ResultParser)
            .request(request)
            .subscribe(
                { treeNodeResult: Result<TreeNode> ->
                    BearLogger.infoTagged(
                        "SpaceMakeCopyToWikiCommand", "execute()...make copy success. wikiToken = "
                                + StringUtils2.maskToken(treeNodeResult.data.wiki_token)
                    )
                    // Reports success, then passes the new node to showCopySuccess, which also
                    // cancels the loading toast.
                    val bean = spaceSelectorBean
                    CCMReportUtils.reportSuccess("copy", 0, bean?.spaceType)
                    showCopySuccess(treeNodeResult.data)
                },
                { throwable: Throwable ->
                    BearLogger.errorTagged("SpaceMakeCopyToWikiCommand", "execute()...make copy failed, error = $throwable")
                    val bean = spaceSelectorBean

                    CCMReportUtils.reportFailure("copy", throwable, bean?.spaceType)
                    // The loading toast is cancelled before any handler runs, so each branch only
                    // has to show its own message.
                    Toast.cancelLoading()
                    val context = fragment.context
                    // If the fragment has lost its context, no failure message is shown.
                    context?.run {
                        // Only server errors carry a code; all other errors get -1, which matches
                        // none of the specific branches below and falls through to the generic
                        // failure text.
                        val resultCode = if (throwable is NetService.ServerErrorException) {
                            throwable.code
                        } else {
                            -1
                        }
                        // Handlers run in a fixed order: the quota dialog, then the quota tip,
                        // then either the permission SDK or the DlpService tip, and finally the
                        // code-specific toasts. The first handler that claims the error ends the
                        // callback.
                        if (KoinJavaComponent.get<QuotaDialogHelper>(QuotaDialogHelper::class.java)
                                .handleQuotaError(throwable, this)
                        ) {
                            return@subscribe
                        }
                        if (KoinJavaComponent.get<QuotaDialogHelper>(QuotaDialogHelper::class.java)
                                .handleQuotaErrorWithTip(
                                    throwable, this, null, null, false, ""
                                )
                        ) {
                            return@subscribe
                        }
                        if (KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java)
                                .config.usePermissionSdk()
                        ) {
                            val response = KoinJavaComponent.get<PermissionErrorHandler>(PermissionErrorHandler::class.java)
                                .handleError(
                                    spaceSelectorBean?.title, spaceSelectorBean?.spaceType,
                                    "CREATE_COPY", throwable
                                )
                            // The permission callback runs only when the handler reports a UI
                            // action; otherwise the code-specific toasts below still apply.
                            if (response.hasHandledUiAction) {
                                response.callback.handle(this, response)
                                return@subscribe
                            }
                        } else {
                            val dlp = KoinJavaComponent.get<DlpService>(DlpService::class.java)
                            val title = spaceSelectorBean?.title ?: ""
                            val dlpTip = dlp.getDlpTip(title, DlpActionNames.createCopy, resultCode)
                            // An empty tip means DlpService has nothing to show for this code, so
                            // the chain continues.
                            if (!TextUtils.isEmpty(dlpTip)) {
                                Toast.showFailureText(this, dlpTip)
                                return@subscribe
                            }
                        }
                        if (resultCode == DUPLICATE_COPY_CODE ||
                            resultCode == DUPLICATE_COPY_CODE_ALT
                        ) {
                            Toast.showFailureText(this, DUPLICATE_COPY_TOAST_RES)
                        } else if (resultCode == 1201) {
                            Toast.showFailureText(
                                this,
                                com.bytedance.ee.bear.wikiv2.R.string.LarkCCM_Sheets_Protect_CantDuplicate_Toast
                            )
                        } else {
                            Toast.showFailureText(
                                this, WikiActionUtils.getFailureText(WikiAction.MAKE_COPY, throwable)
                            )
                        }
                    }
                }
            )
    }

    /**
     * resolveMode receives the tablet flag, the flow_wiki_picker setting, the selector's
     * requestCode and 3026. dispatch then gets three alternatives: the plain success toast, a
     * dispatchIntent(null) call on the host, and the popup with an open button.
     */
    private fun showCopySuccess(tree: TreeNode) {
        Toast.cancelLoading()
        val isTablet = AppInfoUtils.isTablet()
        val isProjectSpaceOpen = SyvoRiaModule.getSyvoRiaService()
            .isCurrentEnable("ccm.mobile.flow_wiki_picker")
        CommandRunner.dispatch(CommandRunner.resolveMode(
            isTablet,
            isProjectSpaceOpen,
            selectorConfig?.requestCode,
            3026
        ), ShowSuccessRunnable, {
            dependence.dispatchIntent(null)
        }, CopySuccessPopupRunnable(tree))
    }

    /**
     * Uses the application context, so it works without a live activity.
     */
    object ShowSuccessRunnable : Runnable {
        override fun run() {
            Toast.showSuccessText(
                AppContextHolder.application,
                com.bytedance.ee.bear.wikiv2.R.string.Doc_Facade_MakeCopySucceed
            )
        }
    }

    /**
     * Disposes the request, and cancels the loading toast only when no success popup exists.
     */
    override fun destroy() {
        disposeRequest()
        if (copyToast == null) {
            Toast.cancelLoading()
        }
    }

    /**
     * The activity is looked up when the runnable runs, and nothing happens if it is no longer
     * valid. Tablets get a plain success toast. Phones get a UDToast whose button opens the node's
     * url. That toast is kept in copyToast so execute can ignore repeated taps.
     */
    private fun CopySuccessPopupRunnable(treeNode: TreeNode): Runnable {
        return Runnable {
            val routeNavigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
            var activity = routeNavigator.activity
            if (!UiUtils.isActivityValid(activity)) {
                return@Runnable
            }
            activity?.let { it ->
                val node = treeNode
                if (AppInfoUtils.isTablet()) {
                    Toast.showSuccessText(it, com.bytedance.ee.bear.wikiv2.R.string.Doc_Facade_MakeCopySucceed)
                } else {
                    copyToast = UDToast.build(it)
                        .setText(com.bytedance.ee.bear.wikiv2.R.string.Doc_Facade_MakeCopySucceed)
                        .setActionButton(
                            com.bytedance.ee.bear.wikiv2.R.string.CreationMobile_Doc_Facade_MakeCopySucceed_open_btn,
                            object : UDToast.ActionListener {
                                override fun onClick(toast: ToastApi) {
                                    routeNavigator.openUrl(node.url)
                                }
                            }
                        )
                        .setOnDismissListener(object : UDToast.DismissListener {
                            override fun onDismiss() {
                                activity = null
                                // Clearing copyToast when the popup is dismissed lets execute run
                                // again and lets destroy cancel the loading toast.
                                copyToast = null
                            }
                        })
                        .create()
                    copyToast?.show()
                }
            }
        }
    }
}
