/*
 * Lets the user pick a destination node in a wiki tree and moves a document there, building on the
 * create-to picker screen. A confirm click takes the focused node through responseMoveClick2. When
 * the move feature switch is on, the click then runs a permission check (requestMoveEnable2), then
 * handleMove2, which may show an owner-tips or confirm dialog, and finally doMove2, which starts a
 * command chosen by selector type. When the switch is off, the chosen token is simply returned to
 * the caller by setResultThenFinish2. Completion arrives through ApplyMoveViewModel's apply state,
 * and pending Rx work lives in the shared disposables, which are cleared before each new check and
 * on destroy.
 */
package wiki.move

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.domain2.UrlHelper
import app.syvoria.service.SyvoRiaServiceImpl
import flags.FeatureFlags
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.facade.common.widget.Toast
import com.bytedance.ee.bear.list.move.ApplyMoveViewModel
import com.bytedance.ee.bear.list.move.SpaceMoveToWikiCommand
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SelectorType
import com.bytedance.ee.bear.list.selector.SpaceSelectorBean
import com.bytedance.ee.bear.route.CustomTabInfoUtils
import com.bytedance.ee.bear.route.RouteNavigator
import com.bytedance.ee.bear.wikiv2.R
import com.bytedance.ee.bear.wikiv2.selector.WikiSelectorBean
import com.bytedance.ee.bear.wikiv2.wikitreev2.create.ConnectivityViewBinder
import com.bytedance.ee.bear.wikiv2.wikitreev2.create.WikiCreateToFragment
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetNodePermPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetRootPermPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.GetSpaceInfoPuller
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.SpaceInfo
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiNodeTypes
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.EldeVikCtrlView
import com.bytedance.ee.util.algorithm.StringUtils2
import com.obralix.lark.component.navroute.rallavo.getRallavoRouterForFragment
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import log3.BearLogger
import permission.OwnerPermTypes
import org.koin.java.KoinJavaComponent
import command.Command2
import settings.SharePermissionModule
import eldevik.report.EventReporter

/**
 * Move variant of the create-to picker: it reuses the tree view and confirm button from the base
 * class and adds the permission checks, dialogs and result routing.
 */
class WikiMoveFragment : WikiCreateToFragment() {

    /**
     * Holds the command started by doMove2 so that onDestroy can destroy it.
     */
    private var presenter: Command2? = null
    /**
     * Looked up from the current view on every access, so it is null before the view exists and
     * after it is destroyed.
     */
    private val treeCtrlView: EldeVikCtrlView? get() = view?.findViewById(R.id.wiki_tree_ctrl_view)

    override fun initAction() {
        // The binder exists only if the base class supplied a confirm button. It starts
        // disconnected, so confirm stays inactive until onFocusTokenChanged enables it.
        mWikiConnectivityviewbinder = confirmButton?.let { ConnectivityViewBinder(this, it) }
        mWikiConnectivityviewbinder?.apply {
            setConnected(false)
            setClickListener(
                { _ ->
                    val focusTreeNode = treeCtrlView?.focusTreeNode ?: TreeNode().apply {
                        wiki_token = treeCtrlView?.focusToken
                    }
                    BearLogger.i(TAG, "click confirm, focusToken = ${StringUtils2.mask(focusTreeNode.wiki_token)}")
                    responseMoveClick2(focusTreeNode)
                },
                { _ ->
                    if (!TextUtils.isEmpty(treeCtrlView?.focusToken)) {
                        Toast.showFailureText(context,
                            R.string.Doc_Wiki_Move_SelectFather)
                    }
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing here ties the observer to viewLifecycleOwner, which only exists once the view
        // has been created.
        observeApplyState()
    }

    private fun observeApplyState() {
        val viewModelProvider = ViewModelProvider(this)
        // ViewModelProvider(this) scopes the view model to this fragment, so apply results reach
        // this observer only through that fragment-scoped instance.
        val applyMoveViewModel = viewModelProvider.get(ApplyMoveViewModel::class.java)
        applyMoveViewModel.applyState.observe(viewLifecycleOwner, Observer { state ->
            BearLogger.i(TAG, "getApplyState()...state = $state")
            // Only status 1 triggers navigation; any other status is logged and ignored.
            if (state.status == 1) {
                finishWhenApplySuccess2(state.wikiToken, state.oldToken)
            }
        })
    }

    private fun responseMoveClick2(node: TreeNode) {
        val wikiToken = node.wiki_token
        BearLogger.i(TAG, "responseMoveClick()...focusToken = ${StringUtils2.mask(wikiToken)}")
        if (FeatureFlags.isWikiMoveSpaceFolderEnabled()) {
            // Drops any earlier permission or owner-tips request so that a repeated click does not
            // run two move flows at once.
            clearDisposables()
            Toast.showLoading(context, getString(R.string.Doc_Facade_Loading))
            // The loading toast is cancelled either in handleMove2 or in the denial branch. If the
            // check fails with an error, the move still goes ahead, in line with the
            // onErrorReturnItem(true) fallbacks in requestMoveEnable2.
            disposables.add(requestMoveEnable2(wikiToken!!).subscribe({ enable ->
                BearLogger.i(TAG, "requestMoveEnable: enable = $enable")
                if (enable) {
                    handleMove2(node)
                } else {
                    Toast.cancelLoading()
                    Toast.showFailureText(context,
                        R.string.LarkCCM_Docs_MoveToWiki_NoMovingPermission_Toast)
                }
            }, { error ->
                BearLogger.e(TAG, "requestMoveEnable()...error: $error")
                handleMove2(node)
            }))
        } else {
            BearLogger.i(TAG, "responseMoveClick()...wiki_move_space_folder fg is false")
            // With the switch off, no permission check or dialog runs, and the focused token goes
            // straight back to the caller.
            setResultThenFinish2(wikiToken!!)
        }
    }

    private fun requestMoveEnable2(wikiToken: String): Flowable<Boolean> {
        // If the node is not in the loaded tree, or the tree view is gone, no request is made and
        // true is emitted.
        val root = treeCtrlView?.findNode(wikiToken)
        if (root != null) {
            val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
            // 根类型节点校验一级目录的编辑权限，其他节点校验创建权限
            if (WikiNodeTypes.isRootLikeType(root.wiki_node_type)) {
                return EldeVikApi.getRootPermPuller(netService).pull(GetRootPermPuller.Params(contract.spaceId))
                    .map {
                        BearLogger.i(TAG, "get root perm success, perm = ${it.canEditFirstLevel}")
                        it.canEditFirstLevel
                    }
                    .onErrorReturnItem(true)
            } else {
                return EldeVikApi.getNodePermPuller(netService).pull(GetNodePermPuller.Params(contract.spaceId, wikiToken))
                    .map {
                        BearLogger.i(TAG, "get node perm success, perm = ${it.can_create}")
                        it.can_create
                    }
                    .onErrorReturnItem(true)
            }
        }
        return Flowable.just(true)
    }

    private fun handleMove2(node: TreeNode) {
        BearLogger.i(TAG, "handleMove()...focusToken = ${StringUtils2.mask(node.wiki_token)}")
        // With this remote switch on, both the owner-tips dialog and the confirm dialog are
        // skipped and the move starts at once.
        if (SyvoRiaServiceImpl.getInstance().isCurrentEnable("ccm.permission.newdoc_default_link_move")) {
            Toast.cancelLoading()
            doMove2(node)
        } else {
            disposables.add(checkSinglePageOwnerTips()
                .subscribe({ result ->
                    BearLogger.i(TAG, "needShowSinglePageOwnerTips success, result = $result")
                    Toast.cancelLoading()
                    // true means the owner-tips dialog replaces the ordinary confirm dialog. Its
                    // confirm button moves directly, while cancel only reports the click.
                    if (result) {
                        wikiDialogs.showOwnerTipsDialog(context, View.OnClickListener {
                            EventReporter.reportMoveDialogShow(contract.spaceId)
                            EventReporter.reportMoveDialogClick("confirm", "none", contract.spaceId)
                            doMove2(node)
                        }, View.OnClickListener {
                            EventReporter.reportMoveDialogClick("cancel", "none", contract.spaceId)
                        })
                    } else {
                        showMoveConfirmDialog2(node)
                    }
                }, { error ->
                    BearLogger.e(TAG, "needShowSinglePageOwnerTips failed, error = $error")
                    Toast.cancelLoading()
                    // A failed tips check falls back to the normal confirm dialog, so the user can
                    // still move.
                    showMoveConfirmDialog2(node)
                }))
        }
    }

    /**
     *  检查单页文档转所有权弹框
     */
    private fun checkSinglePageOwnerTips(): Flowable<Boolean> {
        // When the share-permission config is off, the tips are never shown.
        if (KoinJavaComponent.get<SharePermissionModule>(SharePermissionModule::class.java).config.isSinglePageOwnerTipsEnabled()) {
            // 源空间 id 和目标空间 id 有一个为空，或者没有跨空间，直接跳过
            if (TextUtils.isEmpty(contract.spaceId) || TextUtils.isEmpty(contract.srcSpaceId)
                || TextUtils.equals(contract.spaceId, contract.srcSpaceId)) {
                return Flowable.just(false)
            }
            val netService = KoinJavaComponent.get<NetService>(NetService::class.java)
            // zip waits for both space-info requests. Tips are needed only when the source owner
            // type matches the source rule and the destination owner type matches the destination
            // rule. Any error in either request yields false, which leads to the plain confirm
            // dialog.
            return Flowable.zip(
                EldeVikApi.getSpaceInfoPuller(netService).pull(GetSpaceInfoPuller.Params(contract.srcSpaceId)),
                EldeVikApi.getSpaceInfoPuller(netService).pull(GetSpaceInfoPuller.Params(contract.spaceId)),
                BiFunction<SpaceInfo, SpaceInfo, Boolean> { srcSpaceInfo, destSpaceInfo ->
                    BearLogger.i(TAG, "needShowSinglePageOwnerTips()...src_owner_perm_type = ${srcSpaceInfo.owner_perm_type}, dest_owner_perm_type = ${destSpaceInfo.owner_perm_type}")
                    OwnerPermTypes.matchesSrcPermType(srcSpaceInfo.owner_perm_type) && OwnerPermTypes.matchesDestPermType(destSpaceInfo.owner_perm_type)
                }).onErrorReturnItem(false)
        }
        return Flowable.just(false)
    }

    private fun doMove2(node: TreeNode) {
        val focusToken = node.wiki_token
        BearLogger.i(TAG, "doMove()...focusToken = ${StringUtils2.mask(focusToken)}")
        // If the arguments hold no selector config, nothing happens and the fragment stays open.
        val config = arguments?.getParcelable<SelectorConfig>("extra_config")
        if (config != null) {
            val isWikiRoot: Boolean? = treeCtrlView?.isWikiRoot
            // A node counts as top level when it is the tree's root token. Both command types
            // receive this flag.
            val isTopLevel = TextUtils.equals(treeCtrlView?.rootToken, focusToken)
            // structure is null if the tree view is gone.
            val structure = treeCtrlView?.getStructure(focusToken!!)
            val wikiSelectorBean = WikiSelectorBean().apply {
                setWikiToken(focusToken)
                setStructure(structure)
                setObjToken(node.obj_token)
                setObjType(node.obj_type)
                // isWikiRoot is nullable, so a missing tree view yields false.
                setWikiRoot(isWikiRoot == true)
            }
            // Only the two move selector types start a command. Any other type does nothing and
            // leaves presenter unchanged.
            when (config.selectorType) {
                SelectorType.WIKI_MOVE_TO -> {
                    val wikiNodePerm = arguments?.getParcelable<WikiSelectorBean>("extra_wiki_bean")
                    BearLogger.i(TAG, "doMove()...wikiNodePerm = ${wikiNodePerm?.nodePerm}")
                    // apply runs execute immediately, and the command is kept in presenter so that
                    // onDestroy can release it.
                    presenter = WikiMoveToWikiCommand(context, this, contract, wikiSelectorBean, wikiNodePerm, config, isTopLevel)
                        .apply { execute() }
                }
                SelectorType.SPACE_MOVE_TO -> {
                    val bean = arguments?.getParcelable<SpaceSelectorBean>("extra_space_bean")
                    presenter = SpaceMoveToWikiCommand(context, this, wikiSelectorBean, contract.spaceId, bean, isTopLevel)
                        .apply { execute() }
                }
                else -> {
                }
            }
        }
    }

    private fun finishWhenApplySuccess2(wikiToken: String, oldToken: String?) {
        BearLogger.i(TAG, "finishWhenApplySuccess() called with: wikiToken = ${StringUtils2.maskToken(wikiToken)}, oldToken = ${StringUtils2.maskToken(oldToken)}")
        val routeNavigator = KoinJavaComponent.get<RouteNavigator>(RouteNavigator::class.java)
        // This tab-replacement path needs a non-empty new token and an open tab for the old token.
        // It navigates by route 103 with empty extras, then re-registers the old tab key with the
        // new token's URL, the old cached title and the new token's cached icon. It then returns
        // without setting any result.
        if (!TextUtils.isEmpty(wikiToken) && routeNavigator.containsTab(oldToken)) {
            val extras = Bundle()
            val rallavoRouter = getRallavoRouterForFragment(this)
            rallavoRouter?.navigateById(103, extras)

            val url = UrlHelper.getInstance().getUrl("wiki", wikiToken)
            routeNavigator.addTab(oldToken, CustomTabInfoUtils.instance.buildCustomTabInfo(
                    wikiToken,
                    url,
                    CustomTabInfoUtils.getCacheTitle(oldToken),
                    CustomTabInfoUtils.instance.getCacheIconContent(wikiToken)),true)
            return
        }
        // Otherwise the new token goes back under the key move_wiki_token, either through the
        // in-container router with id 100 or as activity result code 100 on the activity's own
        // intent. If no router is found, nothing is sent.
        if (RallavoHelper.isInRallavo(this)) {
            val rallavoRouter = getRallavoRouterForFragment(this)
            if (rallavoRouter != null) {
                val extras = Bundle()
                extras.putString("move_wiki_token", wikiToken)
                rallavoRouter.navigateById(100, extras)
            }
        } else {
            activity?.let {
                val intent = it.intent
                intent.putExtra("move_wiki_token", wikiToken)
                it.setResult(100, intent)
                it.finish()
            }
        }
    }

    /**
     * Used when the move switch is off. It records the confirm, then packs the source, destination
     * and space data into an intent, and any missing contract values become empty strings.
     */
    fun setResultThenFinish2(wikiToken: String) {
        BearLogger.i(TAG, "setResultThenFinish()...focusToken = ${StringUtils2.mask(wikiToken)}")
        onConfirmMove(contract.srcObjType)
        val isFromFolderBlock: Boolean = arguments?.getBoolean("src_is_from_folderblock") ?: false
        val intent = Intent()
        intent.putExtra("src_token", contract?.srcToken ?: "")
        intent.putExtra("src_parent_token", contract?.srcParentToken
                ?: "")
        intent.putExtra("src_space_id", contract?.srcSpaceId ?: "")
        intent.putExtra("space_id", contract?.spaceId ?: "")
        intent.putExtra("dest_token", wikiToken)
        intent.putExtra("space_name", contract?.documentName ?: "")
        intent.putExtra("src_is_from_folderblock", isFromFolderBlock)
        if (RallavoHelper.isInRallavo(this)) {
            val rallavoRouter = getRallavoRouterForFragment(this)
            if (rallavoRouter != null) {
                // The empty Bundle only guards against a null extras, so that navigateById always
                // gets a bundle.
                var extras = intent.extras
                if (extras == null) {
                    extras = Bundle()
                }
                // In the container path, RESULT_OK also serves as the route id.
                rallavoRouter.navigateById(Activity.RESULT_OK, extras)
            }
        } else {
            activity?.let {
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    private fun showMoveConfirmDialog2(node: TreeNode) {
        BearLogger.i(TAG, "showMoveConfirmDialog()...focusToken = ${StringUtils2.mask(node.wiki_token)}, srcIsLock = ${contract.srcIsLock}")
        // Only an unlocked source (srcIsLock 0) gets the confirm dialog; any other value moves
        // without asking.
        if (contract.srcIsLock == 0) {
            EventReporter.reportMoveDialogShow(contract.spaceId)
            wikiDialogs.showMoveConfirmDialog(context, contract.srcIsShortcut, { _ ->
                EventReporter.reportMoveDialogClick("confirm", "none", contract.spaceId)
                doMove2(node)
            }, { _ ->
                EventReporter.reportMoveDialogClick("cancel", "none", contract.spaceId)
            })
        } else {
            doMove2(node)
        }
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    override fun onFocusTokenChanged(token: String) {
        super.onFocusTokenChanged(token)
        // Confirm is enabled only for a non-empty token that is neither the source itself nor its
        // current parent. For example, focusing srcParentToken leaves confirm disabled.
        val canTap = !TextUtils.isEmpty(token)
                && !TextUtils.equals(token, contract.srcToken)
                && !TextUtils.equals(token, contract.srcParentToken)
        mWikiConnectivityviewbinder?.setConnected(canTap)
    }

    override fun getSourceToken(): String {
        // A null source token is passed to the base class as an empty string.
        return contract.srcToken ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        BearLogger.i(TAG, "onDestroy()...")
        // Clearing here stops pending request callbacks from showing toasts or dialogs after the
        // fragment is destroyed.
        clearDisposables()
        presenter?.destroy()
    }

    companion object {
        private const val TAG = "Wiki_WikiMovToFragment"
    }
}
