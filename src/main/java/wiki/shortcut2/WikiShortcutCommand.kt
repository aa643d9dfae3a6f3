/*
 * Creates a wiki node in a destination space that points at a document picked in a selector, then
 * reports the outcome. execute reads the selector bean from the args bundle and runs a
 * duplicate-content check. Unless the user cancels there, it chains a create-node request, showing
 * a loading toast when the chain starts and updating it when the request starts. On success it
 * builds a result Intent, and CommandRunner picks one follow-up: a success toast, handing the
 * Intent to the SelectorHost, or a success dialog. Errors go to quota handling or a failure toast,
 * and destroy disposes the one shared subscription.
 */
package wiki.shortcut2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import browser.expand.ExpandMenuWrapper
import com.bytedance.ee.bear.contract.AnalyticConstant
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.folderselect.command.DuplicateContentChecker
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.quoto.QuotaDialogHelper
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.widgets.SafeClickListener
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.main.WikiNavigator
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.CreateNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.WikiDialogs
import com.bytedance.ee.util.info.AppInfoUtils
import com.ss.android.lark.syvoria.SyvoRiaModule
import app.runtime2.AppContextHolder
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import org.reactivestreams.Publisher
import org.reactivestreams.Subscription
import command.Command2
import command.CommandRunner
import wiki.copy.SelectorHost

class WikiShortcutCommand(private val fragment: Fragment?, val spaceId: String, private val destToken: String, private val spaceName: String?, val args: Bundle?, val callback: SelectorHost) : Command2 {

    /**
     * The single in-flight chain; execute replaces it and destroy disposes it, so a second execute
     * cancels the first request.
     */
    private var disposable: Disposable? = null

    /**
     * Read once at construction. If args is null or has no bean under this key, execute returns
     * without doing anything.
     */
    private var selectorBean: WikiSelectorBean? = args?.getParcelable("extra_wiki_bean")

    /**
     * Cancels the loading toast as well as the request, because a disposed chain never reaches the
     * success or error handlers that would otherwise clear it.
     */
    override fun destroy() {
        disposeRequest()
        Toast.cancelLoading()
    }

    override fun execute() {
        // Both the bean and a context are required; execute silently does nothing if the fragment
        // is null or detached.
        val bean = selectorBean ?: return
        val context = fragment?.context ?: return
        // Disposes any earlier chain before overwriting the field, so its handle isn't lost while
        // it is still running.
        disposeRequest()
        // The duplicate check runs first and flatMap starts the create request only after it
        // emits; doOnSubscribe fires on subscribe, so loading shows before the check begins.
        disposable = DuplicateContentChecker
            .checkDuplicateContent(context, destToken, bean.docToken, bean.docType, 2)
            .flatMap(CreateNodeMapper(bean, this, context))
            .doOnSubscribe(ShowLoadingConsumer(context))
            .subscribe({
                // Runs once per emitted TreeNode; a user cancel yields an empty Flowable, so this
                // block is skipped.
                BearLogger.infoTagged(TAG, "createShortcutToWiki ok. ")
                Toast.cancelLoading()
                val returnData = Bundle()
                returnData.putString("space_id", spaceId)
                returnData.putString("space_name", spaceName)
                returnData.putString("dest_token", destToken)
                returnData.putString("src_token", bean.srcToken)
                returnData.putParcelable("tree_node", it)
                val data = Intent()
                data.putExtras(returnData)

                // config can be null, in which case a null request code is passed to selectAction.
                val config = args?.getParcelable<SelectorConfig>("extra_config")
                val isOldVersion = AppInfoUtils.isOldVersion()
                // A remote feature-gate flag read at success time, not when the command is built.
                val wikiSelectorEnableV2 = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("ccm.mobile.flow_wiki_picker")
                // Runs one of the three follow-ups depending on version, feature gate and request code
                CommandRunner.runAction(
                    CommandRunner.selectAction(isOldVersion, wikiSelectorEnableV2, config?.requestCode, 3025),
                    SuccessToastRunnable,
                    OpenIntentRunnable(this, data),
                    ShowDialogRunnable(this, it, config)
                )
            }, ErrorConsumer(context))
    }

    /**
     * Copies the field to a local so the null check and dispose act on the same instance.
     */
    private fun disposeRequest() {
        val d = disposable
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
    }

    /**
     * Shows nothing unless the request code is 3025 and a current Activity exists; old app
     * versions get a success toast instead of the dialog.
     */
    private fun showWikiDialog(node: TreeNode, config: SelectorConfig?) {
        if (config?.requestCode != 3025) {
            return
        }
        val dialog = WikiDialogs()
        val routeNavigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
        val currentActivity = routeNavigator.getActivity() ?: return
        val isOldVersion = AppInfoUtils.isOldVersion()
        if (isOldVersion) {
            Toast.showSuccessText(currentActivity, WikiActionUtils.successText(WikiAction.SHORTCUT))
            return
        }
        dialog.showActionSuccessDialog(currentActivity, WikiActionUtils.successText(WikiAction.SHORTCUT), OpenNewWikiClickListener(node, this, currentActivity))
    }

    /**
     * Turns the duplicate-check result into either an empty stream (user cancelled) or the
     * create-node request.
     */
    private class CreateNodeMapper(private val bean: WikiSelectorBean, private val command: WikiShortcutCommand, private val context: Context) : Function<DuplicateContentChecker.DuplicateResult, Publisher<out TreeNode>> {
        override fun apply(result: DuplicateContentChecker.DuplicateResult): Publisher<out TreeNode> {
            // On cancel no success or error handler runs, so the loading toast must be cleared
            // here.
            if (result == DuplicateContentChecker.DuplicateResult.DuplicateAndUserCancel) {
                BearLogger.infoTagged(TAG, "createShortcutToWiki cancel. ")
                Toast.cancelLoading()
                return Flowable.empty()
            }

            // For a shortcut bean, the new node uses originToken rather than srcToken.
            val objToken = if (bean.isShortcut) bean.originToken else bean.srcToken
            val params = CreateNodePuller.Params(command.spaceId, command.destToken, bean.objType, objToken, "")
            return EldeVikApi
                .createNode(KoinJavaComponent.get(NetService::class.java))
                .pull(params)
                .doOnSubscribe(UpdateLoadingConsumer(context))
        }

        /**
         * Changes the text of the loading toast that is already showing when the create request is
         * subscribed, after the duplicate check passes.
         */
        private class UpdateLoadingConsumer(private val context: Context) : Consumer<Subscription> {
            override fun accept(it: Subscription) {
                Toast.updateLoading(context, context.getString(WikiActionUtils.loadingTextRes(WikiAction.SHORTCUT)))
            }
        }
    }

    /**
     * Opens the loading toast that later steps update or cancel.
     */
    private class ShowLoadingConsumer(private val context: Context) : Consumer<Subscription> {
        override fun accept(it: Subscription) {
            Toast.showLoading(context, context.getString(WikiActionUtils.loadingTextRes(WikiAction.SHORTCUT)))
        }
    }

    /**
     * Uses the application context, so it does not depend on the fragment.
     */
    private object SuccessToastRunnable : Runnable {
        override fun run() {
            Toast.showSuccessText(AppContextHolder.application, WikiActionUtils.successText(WikiAction.SHORTCUT))
        }
    }

    /**
     * Passes the Intent with space, token and node extras to the host.
     */
    private class OpenIntentRunnable(private val command: WikiShortcutCommand, private val intent: Intent) : Runnable {
        override fun run() {
            command.callback.dispatchIntent(intent)
        }
    }

    /**
     * Defers to showWikiDialog, which checks the request code again.
     */
    private class ShowDialogRunnable(private val command: WikiShortcutCommand, private val node: TreeNode, private val config: SelectorConfig?) : Runnable {
        override fun run() {
            command.showWikiDialog(node, config)
        }
    }

    /**
     * Clears loading first; if the quota helper reports the error as handled, the generic failure
     * toast is skipped.
     */
    private class ErrorConsumer(private val context: Context) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            BearLogger.errorTaggedWithThrowable(TAG, "createShortcutToWiki err. ", it)
            Toast.cancelLoading()
            val quotaDialogHelper = KoinJavaComponent.get<QuotaDialogHelper>(QuotaDialogHelper::class.java)
            if (quotaDialogHelper.handleQuotaError((it), context)) {
                return
            }

            Toast.showFailureText(context, WikiActionUtils.failureText(WikiAction.SHORTCUT, it))
        }
    }


    /**
     * SafeClickListener wraps the click; this opens the new node by its space_id and wiki_token,
     * with the command's spaceName and an open-type extra.
     */
    private class OpenNewWikiClickListener(private val node: TreeNode, private val command: WikiShortcutCommand, private val activity: Activity) : SafeClickListener() {
        override fun onSafeClick(view: View) {
            val bundle = Bundle()
            bundle.putString("ccm_open_type", AnalyticConstant.OpenType.WIKI_CREATE_NEW.type)
            WikiNavigator.openNewWiki(node.space_id, command.spaceName, node.wiki_token, bundle, ExpandMenuWrapper.getOpenFrom(activity))
        }
    }

    companion object {
        /**
         * Log tag shared by the command and its nested handlers.
         */
        private const val TAG = "WikiShortcutToWikiCommand"
    }
}
