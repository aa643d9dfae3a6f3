/*
 * Creates a wiki shortcut for the item described by the arguments bundle, run as a command from a
 * selector fragment. execute first checks the target for duplicate content and, unless the user
 * cancels there, calls the create-node API with the space bean's fields, with a loading toast
 * covering both steps. On success it passes three callbacks to CommandRunner.run with options
 * built from simple mode, a feature switch and the request code. On failure, quota errors go to
 * QuotaDialogHelper and any other error shows a failure toast. One Disposable links execute and
 * destroy, so calling destroy stops a pending request and clears the loading toast.
 */
package wiki.shortcut2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.folderselect.command.DuplicateContentChecker
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.quoto.QuotaDialogHelper
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.wikiv2.wikitreev2.main.WikiNavigator
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.CreateNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.WikiDialogs
import com.bytedance.ee.util.info.AppInfoUtils
import com.bytedance.ee.util.ui.UiUtils
import com.ss.android.lark.syvoria.SyvoRiaModule
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import app.runtime2.AppContextHolder
import log3.BearLogger
import command.Command2
import command.CommandRunner
import org.koin.java.KoinJavaComponent
import routing.RouteContext
import wiki.copy.SelectorHost

class SpaceShortcutToWikiCommand(
    val fragment: Fragment?,
    val spaceId: String,
    private val focusToken: String,
    private val documentName: String?,
    private val arguments: Bundle?,
    val host: SelectorHost
) : Command2 {
    /**
     * Both are read from the arguments bundle once, at construction; a missing bundle or key
     * leaves them null, and a null spaceBean makes execute do nothing.
     */
    private var spaceBean: SpaceSelectorBean? = arguments?.getParcelable("extra_space_bean")
    private var config: SelectorConfig? = arguments?.getParcelable("extra_config")
    /**
     * Subscription of the latest execute call, replaced on each run and released by dispose.
     */
    private var disposable: Disposable? = null

    private fun dispose() {
        // A null or already disposed subscription is left alone, so dispose can be called any
        // number of times.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    override fun destroy() {
        dispose()
        Toast.cancelLoading()
    }

    override fun execute() {
        // A missing fragment, space bean or context ends execute silently, with no toast or log.
        val fragment = fragment ?: return
        val spaceBean = spaceBean ?: return
        val context = fragment.context ?: return
        // Drops any earlier run first, so repeated calls never leave two requests whose results
        // both reach the callbacks below.
        dispose()
        // The duplicate check runs before anything is created; its result decides in flatMap
        // whether the create call happens at all.
        disposable = DuplicateContentChecker.checkDuplicateContent(context, focusToken, spaceBean.title, spaceBean.spaceType, 2)
            .flatMap {
                // An empty Flowable completes without onNext or onError, so neither subscriber
                // callback runs; the loading toast has to be cancelled here instead.
                if (it == DuplicateContentChecker.DuplicateResult.DuplicateAndUserCancel) {
                    BearLogger.infoTagged(TAG, "createShortcutToWiki cancel. ")
                    Toast.cancelLoading()
                    return@flatMap Flowable.empty<TreeNode>()
                }
                // The NetService is fetched from Koin at call time, and the request carries the
                // space id, focus token and the bean's subtitle, title and type.
                return@flatMap EldeVikApi.createNode(KoinJavaComponent.get<NetService>(NetService::class.java))
                    .pull(
                        CreateNodePuller.Params(spaceId,
                            focusToken,
                            spaceBean.subtitle,
                            spaceBean.title,
                            spaceBean.spaceType
                        )
                    )
                    .doOnSubscribe { Toast.updateLoading(context, context.getString(WikiActionUtils.getLoadingTextRes(WikiAction.SHORTCUT))) }
            }
            .doOnSubscribe {
                // This outer hook shows the toast before the duplicate check starts; the inner
                // hook on the create call only updates its text.
                Toast.showLoading(context, context.getString(WikiActionUtils.getLoadingTextRes(WikiAction.SHORTCUT)))
            }
            .subscribe({ node ->
                Toast.cancelLoading()

                BearLogger.infoTagged(TAG, "createShortcutToWiki ok. ")
                // The three callbacks are a success toast on the application context, finishing
                // the selector through the host with a null intent, and a success UI on the
                // current activity; which of them run is decided inside CommandRunner from these
                // options.
                CommandRunner.run(
                    CommandRunner.buildOptions(
                        AppInfoUtils.isSimpleMode(),
                        SyvoRiaModule.getSyvoRiaService().isCurrentEnable("ccm.mobile.flow_wiki_picker"),
                        config?.requestCode,
                        3025
                    ),
                    {
                        Toast.showSuccessText(AppContextHolder.application, WikiActionUtils.getSuccessText(WikiAction.SHORTCUT))
                    },
                    {
                        host.dispatchIntent(null)
                    }, {
                        // The navigator's activity may be null or no longer valid, so both are
                        // checked before any UI is shown.
                        val activity = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java).activity
                        if (UiUtils.isActivityValid(activity) && activity != null) {
                            if (AppInfoUtils.isSimpleMode()) {
                                Toast.showSuccessText(activity, WikiActionUtils.getSuccessText(WikiAction.SHORTCUT))
                            } else {
                                // The dialog's action opens the new node by the wiki_token
                                // returned from the create call.
                                WikiDialogs().showSuccessDialog(activity, WikiActionUtils.getSuccessText(WikiAction.SHORTCUT)
                                ) { WikiNavigator.navigateToNode(spaceId, documentName, node.wiki_token, null, RouteContext.from(activity)) }
                            }
                        }
                    })
            }, {
                BearLogger.errorTaggedWithThrowable(TAG, "createShortcutToWiki err. ", it)
                Toast.cancelLoading()
                val quotaDialogHelper = KoinJavaComponent.get<QuotaDialogHelper>(QuotaDialogHelper::class.java)
                // The router activity may be null; a true result means the quota helper took over
                // the error and no failure toast is shown.
                if (quotaDialogHelper.handleQuotaError(it, host.getWikiContext()?.router?.activity)) {
                    // deal with quota error, do nothing;
                } else {
                    // fragment.context is read again here and can be null if the fragment has been
                    // detached since execute started.
                    Toast.showFailureText(fragment.context, WikiActionUtils.getFailureText(WikiAction.SHORTCUT, it))
                }
            })
    }

    companion object {
        private const val TAG = "SpaceShortcutToWikiCommand"
    }

}
