/*
 * Adapts the video chat settings screen for a Rallavo route. On create it enables swipe through
 * the bridge's chain manager and turns on edge-to-edge only when a router is found. Back presses
 * move that router back first, then defer to the superclass.
 */
package videochat.settings

import android.os.Bundle
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.VideoChatSettingFragment2
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import rallavo.restrict.RallavoBridge

class FullScreenSettingFragment : VideoChatSettingFragment2() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This runs after super.onCreate. The ?. skips setSwipeEnabled when tryGetChainManager
            // returns null for this activity.
            ApiUtils.getApi(RallavoBridge::class.java).tryGetChainManager(
                activity
            )?.setSwipeEnabled(true)
            // 处于 Rallavo 路由中时启用边缘到边缘布局
            context?.run {
                if (getRallavoRouter(this) != null) {
                    EdgeToEdgeHelper.forFragment(this@FullScreenSettingFragment).setEnabled(
                        true
                    )
                }
            }
        }

        /**
         * Steps the Rallavo router back when there is one. The superclass still decides the return
         * value.
         */
        override fun onBackPressed(): Boolean {
            context?.let{ it ->
                val router = getRallavoRouter(it)
                router?.let { router.goBack() }
            }
            return super.onBackPressed()
        }


    /**
     * Returns true unconditionally, even when no Rallavo router is present.
     */
    override fun shouldInterceptBack(): Boolean {
        return true;
    }

}
