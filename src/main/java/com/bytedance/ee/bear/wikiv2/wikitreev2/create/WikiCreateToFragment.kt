/*
 * Base fragment for the wiki pickers. It inflates a layout with a tree view and an action button,
 * and lets the subclass wire the action in initAction. It then loads the target space's tree over
 * the network and gives it to the tree view. The contract is built from the arguments on first use
 * and cached, so later reads and applySrcObjType share one object. Several accessor names read and
 * write the same action binder field, and the tree request is disposed when the view is destroyed.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.wikiv2.R
import com.bytedance.ee.bear.wikiv2.wikitreev2.EldeVikActivityContract
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.api.EldeVikApi
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.EldeVikCtrlView
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.WikiDialogs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import log3.BearLogger
import org.koin.java.KoinJavaComponent
import scheduler.Schedulers2

/**
 * The base of the wiki pickers (copy to, move to, shortcut to): shows the target space's tree,
 * whose tapped node is the focus, and an action button that each picker binds in [initAction].
 * The space and the source come from the arguments ([getTargetInfo]).
 */
abstract class WikiCreateToFragment : Fragment() {
    private var actionBinder: ConnectivityViewBinder? = null
    private var targetInfo: EldeVikActivityContract? = null
    private var treeRequest: Disposable? = null

    /** The picker's own requests, dropped when it goes. */
    protected val disposables = CompositeDisposable()

    protected val wikiDialogs = WikiDialogs()

    abstract fun initAction()

    fun setActionBinder(binder: ConnectivityViewBinder?) {
        actionBinder = binder
    }

    fun getActionBinder(): ConnectivityViewBinder? = actionBinder

    fun setOperateBinder(binder: ConnectivityViewBinder?) = setActionBinder(binder)

    fun getOperateBinder(): ConnectivityViewBinder? = actionBinder

    /**
     * Parses the arguments once. Later calls return the cached contract, even if the arguments
     * change afterwards.
     */
    fun getTargetInfo(): EldeVikActivityContract =
        targetInfo ?: EldeVikActivityContract.fromArguments(arguments).also { targetInfo = it }

    /** The target space and the source, as [getTargetInfo]. */
    protected val contract: EldeVikActivityContract get() = getTargetInfo()

    /** The picker's action button. */
    protected val confirmButton: View? get() = view?.findViewById(R.id.wiki_operate_button)

    /**
     * Another name for the action binder; reading or writing it is the same as calling
     * getActionBinder or setActionBinder.
     */
    protected var mWikiConnectivityviewbinder: ConnectivityViewBinder?
        get() = actionBinder
        set(value) { actionBinder = value }

    fun getCreateParams(): EldeVikActivityContract = getTargetInfo()

    fun applySrcObjType(objType: Int) {
        // Changes the cached contract, so getSourceToken, getCreateParams and contract all see the
        // new type afterwards.
        getTargetInfo().srcObjType = objType
    }

    /** The user confirmed the action on a source of [objType]. */
    open fun onConfirmCreate(objType: Int) {
        BearLogger.infoTagged(TAG, "confirm, src obj type = $objType")
    }

    /** The user confirmed moving a source of [objType]. */
    open fun onConfirmMove(objType: Int) {
        BearLogger.infoTagged(TAG, "confirm move, src obj type = $objType")
    }

    /** The user tapped the node [token]. */
    open fun onFocusTokenChanged(token: String) {
    }

    /**
     * Falls back to empty when the token is null, which happens only when there were no arguments.
     */
    open fun getSourceToken(): String = getTargetInfo().srcToken ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wiki_create_to_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val treeView = view.findViewById<EldeVikCtrlView>(R.id.wiki_tree_ctrl_view)
        // Each tap in the tree reaches onFocusTokenChanged, which subclasses override to track the
        // target node.
        treeView.focusChangeListener = EldeVikCtrlView.OnFocusChangeListener { onFocusTokenChanged(it) }
        // Runs after the view exists, so a subclass can find confirmButton in initAction.
        initAction()
        val spaceId = getTargetInfo().spaceId
        // Without a space id no request is made, and the tree stays empty.
        if (!spaceId.isNullOrEmpty()) {
            // The result moves to the main thread before setRelation touches the view; a failure
            // is only logged.
            treeRequest = EldeVikApi.tree(KoinJavaComponent.get<NetService>(NetService::class.java)).pull(spaceId)
                .observeOn(Schedulers2.mainThread())
                .subscribe({ treeView.setRelation(it) }, { BearLogger.e(TAG, "load tree failed: $it") })
        }
    }

    override fun onDestroyView() {
        // Disposing here stops a late answer from reaching a destroyed tree view.
        treeRequest?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "Wiki_WikiCreateToFragment"
    }
}
