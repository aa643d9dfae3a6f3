/*
 * Shows the label of each language that settings holds and checks the one whose first value equals
 * settings.selected. Picking one stores a copy of settings with that value as selected and tells
 * the listener. setSettingsAndListener must run before the view is built, or the page shows no
 * options.
 */
package com.ss.android.vc.lark.setting

import android.content.Context
import com.ss.android.lark.R
import com.ss.android.vc.meeting.module.subtitle.setting.language.ILanguageChangedListener
import com.ss.android.vc.meeting.module.subtitle.setting.language.SubtitleLangSetting

/** The page that chooses the language subtitles are translated into, among those [settings] offers. */
open class SubtitleTranslatePreSettingFragment : VideoChatSettingFragment2() {
    private var settings: SubtitleLangSetting? = null
    private var listener: ILanguageChangedListener? = null

    override val titleRes: Int = R.string.vc_setting_subtitle_language

    fun setSettingsAndListener(settings: SubtitleLangSetting?, listener: ILanguageChangedListener?) {
        this.settings = settings
        this.listener = listener
    }

    /** Whether back is kept from the activity, this page handling it itself. */
    open fun isBackBlocked(): Boolean = false

    override fun shouldInterceptBack(): Boolean = isBackBlocked()

    /**
     * Each language's second value is the label shown; its first is the value stored as selected.
     */
    override fun options(context: Context): List<String> = settings?.languages?.map { it.second }.orEmpty()

    override fun selectedIndex(context: Context): Int =
        settings?.languages?.indexOfFirst { it.first == settings?.selected } ?: -1

    override fun onOptionSelected(context: Context, index: Int) {
        // Without settings, a pick does nothing.
        val current = settings ?: return
        val code = current.languages[index].first
        // Keeps the new selection locally, so selectedIndex reflects it if the view is built
        // again.
        settings = current.copy(selected = code)
        listener?.onLanguageChanged(code)
    }
}
