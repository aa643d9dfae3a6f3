/*
 * Stores the chosen option's index as an int under its own key in the shared meeting settings
 * file, and passes the same index to the listener. The listener can come through the constructor
 * or later through setSettingsListener. The option order, floating first and chat only second, is
 * what ties each index to a mode.
 */
package com.ss.android.vc.lark.setting

import android.content.Context
import com.ss.android.lark.R
import com.ss.android.vc.meeting.module.reaction.settingview.IReactionDisplayModeSettingsListener

/**
 * The page that chooses how the meeting's reactions show (floating over the videos, or in the chat
 * only); the choice is kept and told to [settingsListener].
 */
open class ReactionDisplayModeFragment(private var settingsListener: IReactionDisplayModeSettingsListener? = null) :
    VideoChatSettingFragment2() {

    override val titleRes: Int = R.string.vc_setting_reaction_display

    fun setSettingsListener(listener: IReactionDisplayModeSettingsListener?) {
        settingsListener = listener
    }

    /** Whether the page runs in a router's container, where it handles back itself. */
    open fun isInRouterContainer(): Boolean = false

    /**
     * Back is kept from the activity only when a subclass makes isInRouterContainer return true.
     */
    override fun shouldInterceptBack(): Boolean = isInRouterContainer()

    override fun options(context: Context): List<String> = listOf(
        context.getString(R.string.vc_setting_reaction_floating),
        context.getString(R.string.vc_setting_reaction_chat_only),
    )

    /**
     * The stored int is used directly as the checked option index. With nothing saved, the page
     * checks the option at MODE_FLOATING's value.
     */
    override fun selectedIndex(context: Context): Int =
        prefs(context).getInt(KEY_REACTION_DISPLAY_MODE, IReactionDisplayModeSettingsListener.MODE_FLOATING)

    override fun onOptionSelected(context: Context, index: Int) {
        prefs(context).edit().putInt(KEY_REACTION_DISPLAY_MODE, index).apply()
        // With no listener set, the choice is still saved.
        settingsListener?.onDisplayModeChanged(index)
    }

    companion object {
        const val KEY_REACTION_DISPLAY_MODE = "reaction_display_mode"
    }
}
