/*
 * Registers the video chat tab with the main tab host through the @MainTabRegister annotation and
 * the TabAppProvider contract. The host reads from it the app id, the app type, the fragment
 * class, the name and icon config, and the listeners. Red-dot, click, URL and enable handling are
 * passed to TabAppProvider.TabAppProviderDefaults together with this provider. Both the fragment
 * lookup and the badge creator call VideoChatModuleProvider.init() before returning, so whichever
 * the host asks for first runs it.
 */
package videochat.maintab

import android.content.Context
import com.ss.android.lark.maintab.export.BaseTabFragment
import com.ss.android.lark.maintab.export.MainTabRegister
import com.ss.android.lark.maintab.export.TabAppInfo
import com.ss.android.lark.maintab.export.TabAppProvider
import com.ss.android.lark.maintab.export.TabAppType
import com.ss.android.lark.maintab.export.TabBarConfig
import com.ss.android.lark.maintab.export.TabLifecycle
import com.ss.android.lark.miravia.VideoChatModuleProvider
import com.ss.android.vc.R
import com.ss.android.vc.meeting.module.tab3.list.mvp.NewVideoChatMainTabFragment3
import vc.tabbadge.VcBadgeManager

@MainTabRegister
class VideoChatTabRegistrar : TabAppProvider {
    companion object {}

    override fun getAppId() = "videochat"

    override fun getAppType() = TabAppType.APP_TYPE_NATIVE

    override fun getFragmentClass(): Class<out BaseTabFragment> {
        VideoChatModuleProvider.init()
        return NewVideoChatMainTabFragment3::class.java
    }

    override fun getIconStyle(): TabBarConfig {

        return TabBarConfig(
            tabNameRes = R.string.Lark_Legacy_VideoMeetingsSideBarNew,
            defaultMainIconRes = R.drawable.ud_icon_tab_video_filled,
            selectedMainIconRes = R.drawable.ud_icon_tab_video_colorful,
            navigationIconRes = R.drawable.ud_icon_tab_video_filled,
            navigationIconTintColorRes = R.color.colorful_blue,
            badgeHandlerCreator = object : TabBarConfig.BadgeHandlerCreator {
                // Called when the host builds a badge handler for a tab, and each call returns a
                // new VcBadgeManager as that tab's lifecycle.
                override fun create(tabInfo: TabAppInfo): TabLifecycle {
                    VideoChatModuleProvider.init()
                    return VcBadgeManager()
                }
            }
        )
    }

    override fun getRedDotListener() = TabAppProvider.TabAppProviderDefaults.getDefaultLongClickListener(this)

    override fun getClickListener() = TabAppProvider.TabAppProviderDefaults.getDefaultClickListener(this)

    override fun supportsUrl(url: String?) = TabAppProvider.TabAppProviderDefaults.isDefaultUrlSupported(this, url)

    /**
     * A long press does nothing, because the listener ignores both its context and its tab info.
     */
    override fun getLongClickListener(): TabAppProvider.TabClickListener {
        return object : TabAppProvider.TabClickListener {
            override fun onTabClick(context: Context, info: TabAppInfo?) {
            }
        }
    }

    /**
     * Whether the tab is enabled is decided by the default rule, evaluated for this provider.
     */
    override fun isEnable(): Boolean {
        return TabAppProvider.TabAppProviderDefaults.isDefaultEnabled(this)
    }
}
