/*
 * Builds the settings row lazily and keeps the choice in the "system_setting" preferences, where
 * isClickFeedbackOn reads it back. Toggling the switch saves the value and applies it to the row's
 * window at once.
 */
package ui.click

import android.content.Context
import com.ss.android.lark.R
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.ss.android.lark.setting.export.SettingItem
import com.ss.android.lark.setting.export.SettingItemUtils

/**
 * The system settings page's click feedback row: a switch, kept in the app's preferences
 * ([isClickFeedbackOn]), that turns the sound and vibration of taps on or off.
 */
class ClickSettingItem(private val context: Context) : SettingItem {
    /**
     * Created on the first getView and reused afterwards, so the settings page always gets the
     * same switch.
     */
    private var view: SwitchCompat? = null

    override fun getKey(): String = KEY

    override fun getView(): View = view ?: SwitchCompat(context).also { switch ->
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        switch.setPadding(padding, padding, padding, padding)
        switch.text = context.getString(R.string.Lark_Setting_ClickFeedback)
        // Starts from the stored value, which is true when nothing has been saved yet.
        switch.isChecked = isClickFeedbackOn(context)
        switch.setOnCheckedChangeListener { button, checked ->
            prefs(context).edit().putBoolean(KEY, checked).apply()
            // Sets the sound and haptic flags on the root view of the hierarchy that holds the
            // switch.
            button.rootView.isSoundEffectsEnabled = checked
            button.rootView.isHapticFeedbackEnabled = checked
        }
        view = switch
    }

    override fun create() {}

    override fun isSelected(): Boolean = SettingItemUtils.isItemVisible(this)

    override fun destroy() {}

    override fun getDescription(): String? = null

    override fun isEnable(): Boolean = SettingItemUtils.isItemEnabled(this)

    override fun pause() {}

    override fun resume() {}

    override fun start() {}

    override fun stop() {}

    companion object {
        /**
         * The preference key, which getKey also returns to the settings page.
         */
        private const val KEY = "click_feedback"

        private fun prefs(context: Context) =
            context.getSharedPreferences("system_setting", Context.MODE_PRIVATE)

        /** Whether taps give sound and vibration; on until the row turns it off. */
        @JvmStatic
        fun isClickFeedbackOn(context: Context): Boolean = prefs(context).getBoolean(KEY, true)
    }
}
