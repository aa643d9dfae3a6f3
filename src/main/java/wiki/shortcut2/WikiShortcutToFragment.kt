/*
 * Lets the user pick a wiki location as a shortcut target, building on WikiCreateToFragment and
 * serving as the SelectorHost for the commands it starts. initAction wires the confirm button
 * through a ConnectivityViewBinder that starts disconnected. A click reads the tree view's focus
 * token and the selector config, then builds either a WikiCreateFactory command or a
 * SpaceShortcutToWikiCommand. The command keeps this fragment as its host, calling dispatchIntent
 * to return the result and getWikiContext to find the quota dialog's activity. View references are
 * cached lazily and cleared in onDestroyView, and the last command is destroyed in onDestroy.
 */
package wiki.shortcut2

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
import app.ui4.UserComponent
import log3.BearLogger
import command.Command2
import wiki.copy.SelectorHost
import wiki.copy.WikiCreateFactory

class WikiShortcutToFragment : WikiCreateToFragment(), SelectorHost {
    /**
     * The command from the latest click, kept so onDestroy can release its subscription and
     * loading toast.
     */
    private var command: Command2? = null
    private var operateButton: Button? = null
    private var treeCtrlView: EldeVikCtrlView? = null


    /**
     * After onDestroyView the cached views belong to a dead view tree; clearing them makes the
     * getters look them up again in the next view.
     */
    private fun clearViews() {
        operateButton = null
        treeCtrlView = null
    }

    // Looks the view up lazily and caches it until the view is destroyed.
    fun getOperateButton(): Button? {
        if (operateButton == null) {
            val dialog = view
            operateButton = dialog?.findViewById(R.id.wiki_operate_button)
        }
        return operateButton
    }

    /**
     * Uses the same lazy caching as getOperateButton and returns null while there is no view.
     */
    fun getTreeCtrlView(): EldeVikCtrlView? {
        if (treeCtrlView == null) {
            val dialog = view
            treeCtrlView = dialog?.findViewById(R.id.wiki_tree_ctrl_view)
        }
        return treeCtrlView
    }


    /**
     * A new UserComponent wrapping this fragment is built on every call.
     */
    override fun getWikiContext(): UserComponent {
        return UserComponent(this)
    }

    override fun dispatchIntent(intent: Intent?) {
        BearLogger.infoTagged(TAG, "finishWithIntent()...")

        // Inside a Rallavo container the result goes back through its router, with an empty bundle
        // when no intent is given; otherwise the host activity is finished with RESULT_OK.
        if (RallavoHelper.isInRallavo(this)) {
            val router = getRallavoRouterForFragment(this) ?: return
            val extra = intent?.extras ?: Bundle()
            router.navigateById(Activity.RESULT_OK, extra)
        } else {
            val activity = activity ?: return
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun initAction() {
        // The binder gets the cached operate button, which is null if the view is not yet created,
        // and starts in the not-connected state.
        setActionBinder(ConnectivityViewBinder(this, getOperateButton()))
        getActionBinder()?.setConnected(false)
        getActionBinder()?.setClickListener(View.OnClickListener {
            val focusToken = getTreeCtrlView()!!.focusToken
            // The token is masked before logging; an empty or null token ends the click after this
            // log line.
            BearLogger.infoTagged(TAG, "click confirm, focusToken = " + StringUtils2.mask(focusToken))
            if (TextUtils.isEmpty(focusToken)) {
                return@OnClickListener
            }

            // The config is read from the arguments on each click, and a missing one ignores the
            // click.
            val config = arguments?.getParcelable<SelectorConfig>("extra_config") ?: return@OnClickListener
            // Selector types other than these two leave the click without effect.
            when (config.selectorType) {
                SelectorType.WIKI_SHORTCUT_TO -> {
                    command = WikiCreateFactory(arguments, this, getTargetInfo(), focusToken).create()
                    command?.execute()
                }
                SelectorType.SPACE_ADD_SHORTCUT -> {
                    // This fragment is passed both as the fragment and as the host, so its
                    // dispatchIntent and getWikiContext serve the command's callbacks.
                    command = SpaceShortcutToWikiCommand(this, getTargetInfo().spaceId, focusToken, getTargetInfo().documentName, arguments, this)
                    command?.execute()
                }
                else -> {

                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown and stops a pending shortcut request along with its
        // loading toast.
        command?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        private const val TAG = "Wiki_WikiShortcutToFragment"
    }

}
