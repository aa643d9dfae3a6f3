/*
 * Adapts the audio route settings screen for a Rallavo route and skips its exit animation. On
 * create it enables swipe and, only inside a router, edge-to-edge. Back presses step the router
 * back before the superclass decides the result.
 */
package videochat.settings

import android.os.Bundle
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.AudioRouteSettingFragment
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import rallavo.restrict.RallavoBridge

class SecondarySettingFragment : AudioRouteSettingFragment() {

    /**
     * Returns true unconditionally, in or out of a router.
     */
    override fun shouldSkipExitAnimation() = true

    /**
     * The router is looked up again on each press rather than cached from onCreate.
     */
    override fun onBackPressed(): Boolean {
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
                EdgeToEdgeHelper.forFragment(this@SecondarySettingFragment).setEnabled(true)
            }
        }
    }
}
