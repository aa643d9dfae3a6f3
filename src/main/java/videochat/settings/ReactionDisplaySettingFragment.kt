/*
 * Wraps the reaction display mode settings screen for a Rallavo route. onCreate enables swipe and,
 * inside a router, edge-to-edge. onCreateView restores the settings listener from the arguments
 * before the superclass builds the view. Back presses move the router back and then leave the
 * result to the superclass.
 */
package videochat.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.ReactionDisplayModeFragment
import com.ss.android.vc.meeting.module.reaction.settingview.IReactionDisplayModeSettingsListener
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import rallavo.restrict.RallavoBridge

class ReactionDisplaySettingFragment : ReactionDisplayModeFragment(null) {
    override fun onBackPressed(): Boolean {
        // With no attached context or no router, only the superclass handles the back press.
        context?.let{ it ->
            val router = getRallavoRouter(it)
            if(router != null){
                router.goBack()
            }
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiUtils.getApi(RallavoBridge::class.java).tryGetChainManager(activity)?.setSwipeEnabled(true)
        // 处于 Rallavo 路由中时启用边缘到边缘布局
        context?.run {
            if (getRallavoRouter(this) != null) {
                EdgeToEdgeHelper.forFragment(this@ReactionDisplaySettingFragment).setEnabled(true)
            }
        }
    }

    /**
     * Always true, even when no Rallavo router is found.
     */
    override fun isInRouterContainer() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is read from the "listener" argument. An absent key or a value of another type
        // becomes null, and that null is still passed to setSettingsListener. It must come before
        // super.onCreateView so the view is built with the listener set.
        setSettingsListener(arguments?.getSerializable("listener") as? IReactionDisplayModeSettingsListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
