/*
 * Setting item for the feed swipe-action entry: a text row whose tap opens the swipe settings
 * screen through SwipeSettingNavigator. It uses the same lazy view caching and listener
 * registration as the message filter item. Unlike that item, it always reports itself enabled and
 * takes its description from SettingItemUtils instead of a string resource.
 */
package setting.items

import android.content.Context
import android.view.View
import com.ss.android.lark.feed.R
import com.ss.android.lark.feed.app.setting.swipe.SwipeSettingNavigator
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.SettingItemUtils
import com.ss.android.lark.setting.export.SettingListenerRegistry
import com.obralix.lark.platform.component.widget_biz_setting.settingitem.TextSettingItemView

class WelsaNorActionSettingComponent(val context: Context) : SettingItem {
    private var view: TextSettingItemView? = null
    private val clickListener = View.OnClickListener {
        SwipeSettingNavigator.openSwipeSettings(context)
    }

    override fun getKey(): String {
        return "feed_swipe_action"
    }

    override fun getView(): View {
        val currentView = view
        if (currentView != null) return currentView
        // The view is built once and stored through also, so every later call returns that same
        // instance.
        return TextSettingItemView.Builder(context)
            .title(context.getString(R.string.Lark_ChatSwipeActions_Mobile_Title))
            .onClickListener(clickListener)
            .build().also { view = it }
    }

    override fun create() {}

    override fun isSelected(): Boolean = SettingItemUtils.isItemVisible(this)

    override fun destroy() {}

    override fun getDescription() : String {
        return SettingItemUtils.getItemDescription(this)
    }

    /**
     * Fixed to true, so SettingItemUtils is never asked for this item's enabled state.
     */
    override fun isEnable(): Boolean = true

    /**
     * Same listener pairing as the other setting items: per-item listener added on resume and
     * removed on pause, global one on start and stop.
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
