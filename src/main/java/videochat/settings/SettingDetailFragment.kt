/*
 * Adapts the missed-call notice settings screen for a Rallavo route. On create it enables swipe
 * and, inside a router, edge-to-edge. Back presses step the router back, then defer to the
 * superclass. A companion function lets callers install the reminder listener without an instance.
 */
package videochat.settings

import android.os.Bundle
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.MissCallNoticeFragment
import com.ss.android.vc.lark.setting.VideoChatSettingView
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import rallavo.restrict.RallavoBridge

class SettingDetailFragment : MissCallNoticeFragment() {

    /**
     * With no context or no router, the press goes straight to the superclass.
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
                EdgeToEdgeHelper.forFragment(this@SettingDetailFragment).setEnabled(true)
            }
        }
    }

    /**
     * Always true, whether or not a Rallavo router exists.
     */
    override fun isBackDisabled() = true

    companion object{
        /**
         * Assigns currentListener, which is reached here without any fragment instance, so it can
         * be set before this fragment exists. A later call replaces the earlier listener.
         */
        fun setListener(listener:VideoChatSettingView.ReminderListener){
            currentListener = listener
        }
    }
}
