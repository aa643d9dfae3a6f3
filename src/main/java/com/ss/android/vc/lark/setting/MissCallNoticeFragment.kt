/*
 * Uses the base page's on and off options and stores whether index 0 was picked under its own key
 * in the shared meeting settings file, then tells the static listener. With nothing saved the
 * reminder reads as on.
 */
package com.ss.android.vc.lark.setting

import android.content.Context
import com.ss.android.lark.R

/** The page that turns the reminder of missed meeting calls on or off; the choice is told to [currentListener]. */
open class MissCallNoticeFragment : VideoChatSettingFragment2() {

    override val titleRes: Int = R.string.vc_setting_missed_call

    /** Whether the activity's own back handling is off for this page, which handles back itself. */
    open fun isBackDisabled(): Boolean = false

    /**
     * The base page's back handling asks this, so back is kept from the activity only when a
     * subclass makes isBackDisabled return true.
     */
    override fun shouldInterceptBack(): Boolean = isBackDisabled()

    override fun selectedIndex(context: Context): Int = if (prefs(context).getBoolean(KEY_MISSED_CALL_REMINDER, true)) 0 else 1

    override fun onOptionSelected(context: Context, index: Int) {
        prefs(context).edit().putBoolean(KEY_MISSED_CALL_REMINDER, index == 0).apply()
        // The preference is written before the listener hears the change, so a listener that reads
        // it back sees the new value.
        currentListener?.onReminderChanged(index == 0)
    }

    companion object {
        const val KEY_MISSED_CALL_REMINDER = "missed_call_reminder"

        /** Told each change; the page that opens last set it. */
        @JvmStatic
        var currentListener: VideoChatSettingView.ReminderListener? = null
    }
}
