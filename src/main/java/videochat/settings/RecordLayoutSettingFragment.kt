/*
 * Adapts the record layout settings screen for a Rallavo route. onCreateView fills the callback
 * and layoutType fields from the arguments before the superclass builds the view. onCreate enables
 * swipe and, inside a router, edge-to-edge. Back presses move the router back, then defer to the
 * superclass.
 */
package videochat.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.RecordLayoutFragment
import com.ss.android.vc.lark.setting.VideoChatSetting
import com.ss.android.vc.lark.setting.VideoChatSettingView
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import rallavo.restrict.RallavoBridge

class RecordLayoutSettingFragment : RecordLayoutFragment(null, null) {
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
                EdgeToEdgeHelper.forFragment(this@RecordLayoutSettingFragment).setEnabled(true)
            }
        }
    }

    /**
     * Reports this fragment as a router page whether or not a router is found.
     */
    override fun isRouterPage() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both fields are set before super.onCreateView so the base view can use them. Each
        // argument that is absent or of another type becomes null.
        callback = (arguments?.getSerializable("call_back") as? VideoChatSettingView.IRecordLayoutCallback)
        layoutType = (arguments?.getSerializable("type") as? VideoChatSetting.RecordLayoutType)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
