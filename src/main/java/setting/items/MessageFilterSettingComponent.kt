/*
 * Setting item that shows a titled text row; tapping the row opens the message filter screen
 * through FeedFilterLauncher. The row view is built on the first getView call and cached.
 * Visibility and enabled state are delegated to SettingItemUtils, and the lifecycle callbacks
 * register and unregister the item with SettingListenerRegistry.
 */
package setting.items

import android.content.Context
import android.view.View
import com.ss.android.lark.feed.R
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.SettingItemUtils
import com.ss.android.lark.setting.export.SettingListenerRegistry
import com.obralix.lark.platform.component.widget_biz_setting.settingitem.TextSettingItemView
import app.norrador.FeedFilterLauncher

class MessageFilterSettingComponent(
    private val context: Context,
    session: UserSession) : SettingItem {
    private var settingItemView: TextSettingItemView? = null
    private val clickListener = View.OnClickListener {
        FeedFilterLauncher.openMessageFilterV2(context, 0)
    }

    override fun getKey(): String {
        return "message_filter"
    }

    override fun getView(): View {
        // Copied to a local so the nullable field is read once; every later call returns this
        // cached view instead of building another.
        val currentView = settingItemView
        if (currentView != null) {
            return currentView
        }
        val newView = TextSettingItemView.Builder(context)
            .title(context.getString(R.string.Lark_Core_ChatFilter))
            .onClickListener(clickListener)
            .build()
        settingItemView = newView
        return newView
    }

    override fun create() {}

    override fun isSelected(): Boolean = SettingItemUtils.isItemVisible(this)

    override fun destroy() {}

    override fun getDescription(): String {
        return context.getString(R.string.Lark_NewSettings_MessageFilterDesc)
    }

    /**
     * Enabled state comes from SettingItemUtils, whereas the swipe-action item always reports
     * true.
     */
    override fun isEnable(): Boolean = SettingItemUtils.isItemEnabled(this)

    /**
     * Registration is added on resume and removed on pause, while the global listener follows start
     * and stop.
     */
    override fun pause() {
        SettingListenerRegistry.removeListener(this)
    }

    override fun resume() {
        SettingListenerRegistry.addListener(this)
    }

    override fun start() {
        SettingListenerRegistry.addGlobalListener(this)
    }

    override fun stop() {
        SettingListenerRegistry.removeGlobalListener(this)
    }
}
