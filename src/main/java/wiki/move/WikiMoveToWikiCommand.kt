/*
 * Moves a wiki node to a wiki location picked in a selector, with an optional confirmation dialog
 * before the move. execute either builds a hint locally or asks the server for one, and can show a
 * confirm dialog; every path that goes on ends in doMove3. doMove3 then requests authorized-user
 * info when the target forbids moving, calls the wiki move API for two request codes, or hands the
 * source token back to the fragment. Network calls are RxJava subscriptions kept in one
 * CompositeDisposable that destroy clears, and at most one confirm dialog is held at a time.
 */
package wiki.move

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import app.dialog5.TipDialogBuilder
import app.syvoria.service.SyvoRiaServiceImpl
import text.StringFormatter
import flags.FeatureFlags
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.contract.NetErrorHelper
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.list.SpaceListManager
import com.bytedance.ee.bear.list.move.api.MoveApi
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.wikiv2.R
import com.bytedance.ee.bear.list.R as ListR
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikActivityContract
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetMoveNodeAuthorizedUserInfoPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.MoveNodePuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiAction
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiActionUtils
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.model.WikiErrorEvent
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.MoveNodeParams
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.WikiDialogs
import com.bytedance.ee.util.algorithm.StringUtils2
import com.norriren.component.universe_design.dialog.UDDialog
import com.obralix.lark.component.navroute.rallavo.getRallavoRouterForFragment
import io.reactivex.disposables.CompositeDisposable
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import command.Command2
import command.CommandBinder
import view.ApiProxy
import bradalor.ErrorCodes

/**
 * Runs one move for sourceBean into targetBean. A null targetBean makes isMoveAllowed false and
 * makes moveToWiki2 and applyMoveToWiki2 return early, so the only visible result then comes from
 * the request-code branch in doMove3. copyMode only changes the hint request and isMoveAllowed.
 */
class WikiMoveToWikiCommand(
    val context: Context?,
    val callback: WikiMoveFragment,
    val treeContract: EldeVikActivityContract,
    val sourceBean: WikiSelectorBean,
    private val targetBean: WikiSelectorBean?,
    private val selectorConfig: SelectorConfig?,
    private val copyMode: Boolean
) :
    Command2 {
    companion object {
        private val TAG = "WikiMoveToWikiCommand"
    }

    /**
     * Every network subscription is added here so that destroy can drop callbacks still pending
     * after the screen goes away.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept for the authorization move dialog; the move-error path in moveToWiki2 builds its own
     * WikiDialogs instead.
     */
    private val dialogs: WikiDialogs = WikiDialogs()
    /**
     * The confirm dialog on screen, if any; dismissDialog clears it before a new one is built.
     */
    private var dialog: UDDialog? = null

    override fun destroy() {
        BearLogger.infoTagged(TAG, "destroy()...")
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // execute can still add to it.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    override fun execute() {
        // The confirm step runs only when isMoveAllowed holds and the named feature gate is on;
        // otherwise doMove3 runs at once with no dialog.
        if (isMoveAllowed() &&
            SyvoRiaServiceImpl.getInstance()
                .isCurrentEnable("ccm.permission.newdoc_default_link_move")
        ) {
            // True only for a non-null target marked as root; a null target counts as not root.
            val moveToRoot = targetBean != null && targetBean.isRootNode
            if (moveToRoot) { // 移动到根节点
                // A root target never asks the server: the hint is built locally from the title,
                // or an empty string when the title is null, and the node type.
                showConfirmDialog(MoveApi.buildParentNode(sourceBean.title ?: "", sourceBean.nodeType))
            } else {
                // 移动到子节点
                val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
                // In copy mode the hint request sends the source wiki token with the fixed type 23
                // instead of the owner id and node type. The result is a pair: first says whether
                // to confirm, second is the hint text.
                disposables.add(
                    MoveApi.pullMoveNodeHint(
                        netService,
                        targetBean?.ownerId, // 目标wiki目录节点的 ownerId
                        targetBean?.nodeType, // 目标wiki目录节点的 nodeType
                        false,
                        if (copyMode) sourceBean.wikiToken else sourceBean.ownerId,
                        if (copyMode) 23 else sourceBean.nodeType,
                        sourceBean.title ?: ""
                    )
                        .subscribe({
                            // With first true the server's hint is shown for confirmation; with
                            // false the move starts without asking.
                            if (it.first) {
                                showConfirmDialog(it.second)
                            } else {
                                doMove3()
                            }
                        }, {
                            // A failed hint request falls back to the locally built hint, so the
                            // user is still asked before moving.
                            BearLogger.errorTaggedWithThrowable(TAG, "pullMoveNodeHint, err: ", it)
                            showConfirmDialog(MoveApi.buildParentNode(sourceBean.title ?: "", sourceBean.nodeType))
                        })
                )
            }
        } else {
            doMove3()
        }
    }

    /**
     * Reports the destination token through CommandBinder; moveToWiki2 calls it after a successful
     * move.
     */
    fun onMoved(moveDestWikiToken: String) {
        CommandBinder.notifyMoved(this, moveDestWikiToken)
    }

    // 展示移动弹窗
    private fun showConfirmDialog(moveHint: String) {
        // With no context no dialog is shown, and because doMove3 only runs from its button, the
        // move does not happen on this path.
        if (context == null) {
            return
        }
        // Dismisses any earlier dialog first so that two confirm dialogs never stack.
        dismissDialog()
        // The primary button starts doMove3. The secondary button has a null listener, so
        // cancelling only closes the dialog and nothing moves.
        dialog = TipDialogBuilder(context)
            .title(ListR.string.LarkCCM_Workspace_MoveConfirm_Title_Mob)
            .message(moveHint)
            .messageGravity(Gravity.START)
            .setShowCloseButton(false)
            .addActionButton(
                ListR.id.ud_dialog_btn_primary,
                ListR.string.Doc_Facade_Confirm
            ) { _, _ ->
                doMove3()
            }
            .addActionButton(
                ListR.id.ud_dialog_btn_secondary,
                ListR.string.Doc_Facade_Cancel, null
            )
            .build()
        dialog?.show()
    }

    private fun dismissDialog() {
        // The reference is cleared only when the dialog is showing; a built but hidden dialog
        // stays referenced until it is replaced.
        if (dialog?.isShowing == true) {
            dialog?.let {
                ApiProxy.dismissUDDialogWithPip(it)
            }
            dialog = null
        }
    }

    /**
     * Controls only whether confirmation is offered, not whether the move runs. For example, a
     * shared source in copy mode returns false, and execute goes straight to doMove3.
     */
    private fun isMoveAllowed(): Boolean {
        if (targetBean == null) {
            return false
        }
        // 1.锁定节点不允许移动
        if (targetBean.isLocked) {
            return false
        }
        // 2.共享文件复制不允许移定
        return !(sourceBean.isShared && copyMode)
    }

    private fun doMove3() {
        // Only an explicit false takes this path. A null perm or a null target gives null, which
        // is not equal to false, so it falls through. When the target cannot move, the
        // authorization flow replaces the direct move.
        if (targetBean?.perm?.can_move == false) {
            applyMoveToWiki2(sourceBean.wikiToken, targetBean)
            return
        }
        // Only request codes 1029 and 1031 move the node here. Any other code, or a null
        // selectorConfig, returns the source token to the fragment through setResultThenFinish2.
        if (
            selectorConfig?.getRequestCode() == 1029 ||
            selectorConfig?.getRequestCode() == 1031
        ) {
            moveToWiki2(sourceBean.wikiToken, targetBean)
        } else {
            BearLogger.infoTagged(TAG, "doMove()...wikiSelectorBean is null.")
            callback.setResultThenFinish2(sourceBean.wikiToken)
        }
    }

    /**
     * The source side comes from treeContract's space id and focusToken. The target node's
     * parentToken is sent as the root token, its wikiToken as the new parent, and spaceKey is
     * empty.
     */
    private fun moveToWiki2(focusToken: String, targetNode: WikiSelectorBean?) {
        if (context == null) return
        if (targetNode == null) return
        BearLogger.infoTagged(TAG, "moveToWiki()...focusToken = ${StringUtils2.maskToken(focusToken)}")
        // The loading toast is cancelled in both the success and the error callback.
        Toast.showLoading(context, context.resources.getString(R.string.Doc_Facade_Loading))
        disposables.add(
            EldeVikApi.moveNode(KoinJavaComponent.get<NetService>(NetService::class.java))
                .withParams(
                    MoveNodePuller.Params(
                        targetSpaceId = targetNode.spaceId,
                        targetRootToken = targetNode.parentToken,
                        srcSpaceId = treeContract.getSpaceId(),
                        srcNodeToken = focusToken,
                        targetParentToken = targetNode.wikiToken,
                        spaceKey = ""
                    )
                )
                .subscribe(
                    {
                        BearLogger.infoTagged(TAG, "moveToWiki()...success")
                        Toast.cancelLoading()
                        Toast.showSuccessText(context, R.string.Doc_Wiki_MoveSuccess)
                        // Updates the cached space list, pairing the target's token with the moved
                        // token, before the screen closes.
                        SpaceListManager.getInstance().updateNode(targetNode.wikiToken, focusToken)
                        onMoved(targetNode.wikiToken)
                        // The same result code 101 is delivered by the Rallavo router when the
                        // fragment runs inside it, and by the activity result otherwise.
                        if (FeatureFlags.isRallavoRouteEnabled() && RallavoHelper.isInRallavo(callback)) {
                            getRallavoRouterForFragment(callback)?.navigateById(
                                101,
                                Bundle()
                            )
                        } else {
                            // If the fragment is no longer attached, activity is null and neither
                            // the result nor finish happens.
                            callback.activity?.let {
                                it.setResult(101, Intent())
                                it.finish()
                            }
                        }
                    },
                    {
                        BearLogger.errorTagged(TAG, "moveToWiki()...failed, error = $it")
                        Toast.cancelLoading()
                        val errorEvent = WikiErrorEvent(WikiAction.MOV, it)
                        val wikiDialogs = WikiDialogs()
                        // Network errors only cancel the loading toast and show nothing further.
                        if (NetErrorHelper.isNetworkError(errorEvent.error)) {
                            return@subscribe
                        }
                        // Code 900099011 shows nothing. 233525002 opens an error dialog for that
                        // code, and 90003088 shows a failure toast. Any other code shows the
                        // message that WikiActionUtils maps for the MOV action.
                        if (ErrorCodes.getErrorCode(errorEvent.error) != 900099011) {
                            if (ErrorCodes.getErrorCode(errorEvent.error) == 233525002) {
                                wikiDialogs.showErrorDialog(ErrorCodes.getErrorCode(errorEvent.error), context, null)
                            } else if (ErrorCodes.getErrorCode(errorEvent.error) == 90003088) {
                                Toast.showFailureText(context, R.string.LarkCCM_Unbundle_WikiUnavailable_Tooltip)
                            } else {
                                wikiDialogs.showMessageDialog(
                                    context,
                                    WikiActionUtils.getErrorMessage(errorEvent.action, errorEvent.error),
                                    0
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Taken when the target lacks move permission: it fetches authorized-user info for the tree's
     * source node and opens the move dialog with it. The target node's space and parent tokens go
     * into the dialog's source fields, and the tree's space id and focusToken go into its target
     * fields.
     */
    private fun applyMoveToWiki2(focusToken: String, targetNode: WikiSelectorBean?) {
        if (context == null) return
        if (targetNode == null) return
        BearLogger.infoTagged(TAG, "applyMoveToWiki()...focusToken = ${StringUtils2.maskToken(focusToken)}")
        Toast.showLoading(context, context.resources.getString(R.string.Doc_Facade_Loading))
        disposables.add(
            EldeVikApi.moveNodeAuthorizedUserInfo(KoinJavaComponent.get<NetService>(NetService::class.java))
                .withParams(
                    GetMoveNodeAuthorizedUserInfoPuller.Params(
                        nodeToken = treeContract.getSrcToken(),
                        nodeSpaceId = treeContract.getSrcSpaceId()
                    )
                )
                .subscribe(
                    {
                        BearLogger.infoTagged(TAG, "getMoveNodeAuthorizedUserInfo()...success, userInfo = $it")
                        Toast.cancelLoading()
                        dialogs.showMoveDialog(
                            MoveNodeParams(
                                parentFragmentManager = callback.childFragmentManager,
                                authorizedUserInfo = it,
                                wikiToken = targetNode.wikiToken,
                                sourceSpaceId = targetNode.spaceId,
                                sourceRootToken = targetNode.parentToken,
                                targetSpaceId = treeContract.getSpaceId(),
                                targetParentToken = focusToken
                            )
                        )
                    },
                    {
                        BearLogger.errorTagged(TAG, "getMoveNodeAuthorizedUserInfo()...failed, error = $it")
                        Toast.cancelLoading()
                        // 920004109 and 920004112 each get their own toast; any other failure
                        // shows the generic load-failed text.
                        if (ErrorCodes.hasErrorCode(it, 920004109)) {
                            Toast.showFailureText(context, context.resources.getString(R.string.CreationMobile_Wiki_MoveToSpace_NoWorkspaceAdmin))
                        } else if (ErrorCodes.hasErrorCode(
                                it,
                                920004112
                            )
                        ) {
                            // The permission-change text is filled with the literal "page" and the
                            // target node's title.
                            Toast.showFailureText(
                                context,
                                StringFormatter.format(
                                    context,
                                    R.string.CreationMobile_Wiki_MoveToSpace_UnableToMove_PermChange,
                                    "page",
                                    targetNode.title
                                )
                            )
                        } else {
                            Toast.showFailureText(context, context.resources.getString(R.string.Doc_Doc_LoadFailed))
                        }
                    }
                )
        )
    }
}
