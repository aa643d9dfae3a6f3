/*
 * A settings item whose view is a single switch, built on the first getView call and reused after
 * that. The switch starts from the stored choice and writes every change straight back, while
 * isFoldOn lets other code read the choice without the component. The lifecycle hooks do nothing,
 * and the description, enabled and selected answers come from SettingItemUtils.
 */
package com.ss.android.lark.feed.app.setting.expiredFold

import android.content.Context
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.ss.android.lark.feed.R
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.SettingItemUtils

/**
 * The efficiency page's switch that folds the chats whose time ran out into one feed entry; the
 * choice is kept in the feed's settings ("expired_fold", off until switched on).
 */
class ExpiredFoldSettingComponent(private val context: Context) : SettingItem {
    private var view: SwitchCompat? = null

    /**
     * The item's key in the settings list, which is separate from the preference key the choice is
     * stored under.
     */
    override fun getKey(): String = "feed_expired_fold"

    override fun getView(): View = view ?: SwitchCompat(context).also { switch ->
        switch.text = context.getString(R.string.Lark_Feed_ExpiredChatsFold)
        // The stored value is set before the listener is attached, so this first setting writes
        // nothing back.
        switch.isChecked = isFoldOn(context)
        switch.setOnCheckedChangeListener { _, checked -> setFoldOn(context, checked) }
        view = switch
    }

    override fun create() {}

    override fun isSelected(): Boolean = SettingItemUtils.isItemVisible(this)

    override fun destroy() {}

    override fun getDescription(): String = SettingItemUtils.getItemDescription(this)

    override fun isEnable(): Boolean = SettingItemUtils.isItemEnabled(this)

    override fun pause() {}

    override fun resume() {}

    override fun start() {}

    override fun stop() {}

    companion object {
        private const val PREFS = "feed_setting"
        private const val KEY_FOLD = "expired_fold"

        /** Whether the feed folds the chats whose time ran out. */
        @JvmStatic
        fun isFoldOn(context: Context): Boolean =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_FOLD, false)

        private fun setFoldOn(context: Context, on: Boolean) {
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_FOLD, on).apply()
        }
    }
}
