/*
 * Adapts the subtitle translation settings screen for a Rallavo route. onCreateView passes the
 * settings and language-change listener from the arguments to the base before its view is built.
 * onCreate sets up swipe and edge-to-edge. Back presses move the router back, then defer to the
 * superclass.
 */
package videochat.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.insets.EdgeToEdgeHelper
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.vc.lark.setting.SubtitleTranslatePreSettingFragment
import com.ss.android.vc.meeting.module.subtitle.setting.language.ILanguageChangedListener
import com.ss.android.vc.meeting.module.subtitle.setting.language.SubtitleLangSetting
import com.obralix.lark.component.navroute.rallavo.getRallavoRouter
import rallavo.restrict.RallavoBridge

class SubtitleLanguageSettingFragment : SubtitleTranslatePreSettingFragment() {
    /**
     * The router's goBack runs before super.onBackPressed, and the superclass result is returned
     * either way.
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

    /**
     * Swipe and edge-to-edge are set up only after super.onCreate. Edge-to-edge is turned on only
     * inside a Rallavo router.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiUtils.getApi(RallavoBridge::class.java).tryGetChainManager(activity)?.setSwipeEnabled(true)
        // 处于 Rallavo 路由中时启用边缘到边缘布局
        context?.run {
            if (getRallavoRouter(this) != null) {
                EdgeToEdgeHelper.forFragment(this@SubtitleLanguageSettingFragment).setEnabled(true)
            }
        }
    }

    /**
     * Returns true unconditionally, in or out of a router.
     */
    override fun isBackBlocked() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each value is read by its own key. If a key is absent or holds another type, that value
        // is null, and both are still passed to setSettingsAndListener.
        val callback = arguments?.getSerializable("call_back") as? ILanguageChangedListener
        val settings = arguments?.getSerializable("settings") as? SubtitleLangSetting
        // This runs before super.onCreateView so the base builds its view with these values
        // already set.
        setSettingsAndListener(settings, callback)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
