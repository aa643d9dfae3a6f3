package listconfig

import com.ss.android.lark.syvoria.SyvoRiaModule

/** The documents list's feature switches, read from the feature gates. */
object FeatureSwitch {
    const val SIDEBAR_NAVIGATION = "ccm.mobile.sidebar_navigation"

    /** Whether the list opens its destinations from the sidebar instead of the tabs. */
    @JvmStatic
    fun isSidebarNavigationEnabled(): Boolean = SyvoRiaModule.getSyvoRiaService().isCurrentEnable(SIDEBAR_NAVIGATION)
}
