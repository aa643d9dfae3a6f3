/*
 * Hosts the wiki tree picker for a make-copy action. The confirm button starts disconnected, and a
 * click reads the tree's focused token, reports the confirm and starts a copy command. The kind of
 * command depends on the selector config read from the arguments in onCreate, and the command is
 * kept so that onDestroy can destroy it. Views are looked up lazily and dropped in onDestroyView.
 * dispatchIntent returns the result either through the Rallavo router or by finishing the
 * activity.
 */
package wiki.copy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SelectorType
import com.bytedance.ee.bear.wikiv2.R
import com.bytedance.ee.bear.wikiv2.wikitreev2.create.ConnectivityViewBinder
import com.bytedance.ee.bear.wikiv2.wikitreev2.create.WikiCreateToFragment
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.view.EldeVikCtrlView
import com.bytedance.ee.util.algorithm.StringUtils2
import com.obralix.lark.component.navroute.rallavo.getRallavoRouterForFragment
import command.Command2
import log3.BearLogger
import app.ui4.UserComponent

class WikiMakeCopyFragment : WikiCreateToFragment(), SelectorHost {

    companion object

    @JvmField
    internal var treeCtrlView: EldeVikCtrlView? = null
    private var operateButton: Button? = null

    // 复制任务，在 onDestroy 中销毁
    private var copyTask: Command2? = null

    private var selectorConfig: SelectorConfig? = null

    private fun executeCopy(token: String?) {
        // The space-to-wiki command is used only when the selector type is SPACE_MAKE_COPY_TO; any
        // other or absent config builds the command through EldeVikCopyFactory. Either way the
        // token is the chosen destination parent.
        copyTask = if (selectorConfig?.selectorType == SelectorType.SPACE_MAKE_COPY_TO) {
            SpaceMakeCopyToWikiCommand(this, arguments, getCreateParams().spaceId, token, this)
        } else {
            EldeVikCopyFactory(
                    arguments,
                    this, getCreateParams(), token)
                    .create()
        }
        copyTask?.execute()
    }

    private fun clearViews() {
        operateButton = null
        treeCtrlView = null
    }

    /**
     * Cached after the first successful lookup. It returns null while the fragment has no view,
     * and it looks the button up again after clearViews.
     */
    fun getOperateButton(): Button? {
        if (operateButton == null) {
            operateButton = view?.findViewById<Button>(R.id.wiki_operate_button)
        }
        return operateButton
    }

    fun getTreeCtrlView(): EldeVikCtrlView? {
        if (treeCtrlView == null) {
            treeCtrlView = view?.findViewById<EldeVikCtrlView>(R.id.wiki_tree_ctrl_view)
        }
        return treeCtrlView
    }

    override fun getWikiContext(): UserComponent {
        return UserComponent(this)
    }

    /**
     * Inside Rallavo the result goes back through the router with the intent extras, or an empty
     * Bundle when the intent is null. Otherwise the activity gets RESULT_OK and finishes.
     */
    override fun dispatchIntent(intent: Intent?) {
        BearLogger.infoTagged("Wiki_WikiMakeCopyFragment", "finishWithIntent()...")

        if (RallavoHelper.isInRallavo(this)) {
            getRallavoRouterForFragment(this)?.let { rallavoRouter ->
                rallavoRouter.navigateById(Activity.RESULT_OK, intent?.extras ?: Bundle())
            }
        } else {
            activity?.let { ac ->
                ac.apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun initAction() {
        setOperateBinder(ConnectivityViewBinder(this, getOperateButton()))

        getOperateBinder()?.let { it.setConnected(false) }

        getOperateBinder()?.let { it.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val token = getTreeCtrlView()?.focusToken
                BearLogger.infoTagged("Wiki_WikiMakeCopyFragment", "click confirm, focusToken = ${StringUtils2.safeForLog(token)}")
                // An empty or null focus token means no destination is selected, so the click is
                // ignored.
                if (!TextUtils.isEmpty(token)) {
                    onConfirmCreate(getCreateParams().srcObjType)
                    executeCopy(token)
                }
            }
        }) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any click, because executeCopy reads selectorConfig to choose the
        // command.
        selectorConfig = arguments?.getParcelable<SelectorConfig>("extra_config")
    }

    override fun onDestroy() {
        super.onDestroy()
        copyTask?.destroy()
    }

    // 释放 view 引用
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached view references so that the fragment, which outlives its view, does not
        // hold the destroyed hierarchy. The getters look the views up again on a new view.
        clearViews()
    }
}
