/*
 * Builds the add-to-workbench menu entry for a renvilix and handles its clicks, keeping a local
 * added flag in step with the server. create parses the model URL, sets up analytics and, for
 * models of type 8, asks RenvilixWorkbenchApi for the current status, which createItem then
 * renders. A click toggles the state: when not added it sends the title, token and the URL's table
 * and view query parameters, otherwise it asks for removal. Each successful result updates the
 * flag, shows a toast and calls refresh, and the menu host is hidden right after the request is
 * subscribed.
 */
package renvilix

import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.domain2.UrlHelper
import app.docs2.DocType2
import app.runtime2.AppContextHolder
import app.sceneinfo.SceneInfoImpl
import com.bytedance.ee.bear.appsetting.AppSettings
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.common.analytic.BitableAnalytic
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.WebEventBridge
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.more.protocol3.MoreItem2
import com.bytedance.ee.bear.more.protocol3.MoreItem3
import com.bytedance.ee.bear.more.protocol3.MoreItemBuilder
import com.bytedance.ee.bear.more.protocol3.MoreItemStyle
import com.bytedance.ee.bear.more.protocol3.checker.BizChecker
import com.bytedance.ee.bear.more.protocol3.checker.DocTypeChecker
import log3.BearLogger
import org.koin.java.KoinJavaComponent

/**
 * Menu item that adds the renvilix to the workbench or removes it, and acts as its own click
 * listener.
 */
class WorkbenchAddItem : MoreItemBuilder(), View.OnClickListener {

    /**
     * Whether the renvilix is on the workbench as far as this item knows; it starts false, becomes
     * true after a positive status check or a successful add, and false after a successful
     * removal.
     */
    private var added: Boolean = false
    private val tag: String
        get() = "AddToWorkBenchItem"
    /**
     * Both are assigned in create only when model is non-null, so onClick relies on create having
     * run with a model before any click arrives.
     */
    lateinit var uri: Uri
    lateinit var analytics: BitableAnalytic

    /**
     * Init checks gate on the RENVILIX doc type and the settings flag; refresh checks also pass
     * the negated model visibility, where a null model counts as not visible. The Booleans are
     * read once when the item is built.
     */
    override fun createItem(): MoreItem3 {
        return buildMoreItem(moreItem = MoreItem2.AddToWorkbench(
                added = this.added),
                moreItemStyle = MoreItemStyle.Normal(showRedDot = false),
                initCheckers = listOf(
                        DocTypeChecker(DocType2.RENVILIX),
                        BizChecker(isFeatureEnabled())),
                refreshCheckers = listOf(
                        BizChecker(isFeatureEnabled()),
                        BizChecker(!(model?.isVisible ?: false)),
                        DocTypeChecker(DocType2.RENVILIX)),
                listener = this)
    }

    /**
     * Reads the remote setting on every call, so a change is picked up the next time createItem
     * runs.
     */
    private fun isFeatureEnabled(): Boolean {
        return AppSettings.getInstance().isEnabled("ccm.renvilix.file_add_to_workbench")
    }

    override fun create() {
        super.create()
        // Without a model nothing is initialized, leaving uri and analytics unset.
        val renvilixModel = model ?: return
        uri = Uri.parse(renvilixModel.url)
        val eventBridge: WebEventBridge = KoinJavaComponent.get(WebEventBridge::class.java)
        val biz = UrlHelper.getInstance().getBiz(renvilixModel.url)
        // The analytics scene combines the web event bridge with the business key derived from the
        // model URL.
        analytics = BitableAnalytic(SceneInfoImpl(eventBridge, biz, null))
        // Status is queried only for models whose type is 8; for others added stays false.
        if (renvilixModel.type == 8) {
            RenvilixWorkbenchApi.getWorkbenchStatus(renvilixModel.token)
                    .subscribe({ result ->
                        if (result == true) {
                            added = true
                        }
                        // refresh runs on any successful response, including false, while an error
                        // only logs and leaves added unchanged.
                        refresh()
                    }, { e ->
                        BearLogger.errorTagged(tag, "get exception while check workbench status ${e.message}")
                    })
        }
    }

    override fun onClick(v: View?) {
        val renvilixModel = model ?: return
        // Reports the action being attempted: true for an add, false for a removal.
        analytics.reportAddToWorkbenchClick(!added)
        if (!added) {
            // Missing query parameters are passed on as null.
            val tableId = uri.getQueryParameter("table")
            val viewId = uri.getQueryParameter("view")?.let { viewId ->
                viewId
            }
            // A blank or whitespace-only title falls back to the localized untitled-renvilix
            // string.
            val title = if (TextUtils.isEmpty(renvilixModel.title.trim())) {
                AppContextHolder.application.getString(R.string.Doc_List_UntitledRenvilix)
            } else {
                renvilixModel.title
            }
            RenvilixWorkbenchApi.addToWorkbench(title,
                    renvilixModel.token,
                    tableId,
                    viewId)
                    .subscribe({ result ->
                        if (result == 0) {
                            showSuccess(R.string.Renvilix_ShareToWorkplace_AddedToWorkplace_Toast)
                            added = true
                            refresh()
                        } else {
                            showFailure(R.string.Doc_Facade_OperateFailed)
                        }
                    }, { e ->
                        BearLogger.errorTagged(tag, "exception message is ${e.message}")
                        // Errors that are not ServerErrorException map to -1 and get the generic
                        // failure toast; only the two known codes are reported to analytics.
                        val ec = (e as? NetService.ServerErrorException)?.code ?: -1
                        if (ec == WorkbenchConstants.limitCode) {
                            showFailure(R.string.Renvilix_ShareToWorkplace_WorkplaceExceededLimit_Toast)
                            analytics.reportAddToWorkbenchFailed("reach_limit")
                        } else if (ec == WorkbenchConstants.notIncludedCode) {
                            showFailure(R.string.Renvilix_ShareToWorkplace_NoMyFavoritesYet_Toast)
                            analytics.reportAddToWorkbenchFailed("not_included_module")
                        } else {
                            showFailure(R.string.Doc_Facade_OperateFailed)
                        }
                    })
        } else {
            RenvilixWorkbenchApi.removeFromWorkbench(renvilixModel.token)
                    .subscribe({ result ->
                        if (result == null) return@subscribe
                        if (result == 0) {
                            added = false
                            showSuccess(R.string.Renvilix_ShareToWorkplace_RemovedFromWorkplace_Toast)
                            refresh()
                        }
                    }, { e ->
                        BearLogger.errorTagged(tag, "remove from brench with exception ${e.message}")
                        showFailure(R.string.Renvilix_ShareToWorkplace_NoMyFavoritesYet_Toast)
                    })
        }

        // Runs right after the request is subscribed, whatever its outcome.
        this.host?.hide()
    }

    /**
     * Both helpers show a toast from a string resource id on the application context.
     */
    fun showFailure(resId: Int) {
        Toast.showFailureText(AppContextHolder.application, resId)
    }

    fun showSuccess(resId: Int) {
        Toast.showSuccessText(AppContextHolder.application, resId)
    }
}
