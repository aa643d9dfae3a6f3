/*
 * Fills the base settings page with two options and keeps the choice as one boolean in the shared
 * meeting settings file. Index 0 stores true and index 1 stores false.
 */
package com.ss.android.vc.lark.setting

import android.content.Context
import com.ss.android.lark.R

/** The page that chooses where a meeting's sound plays when it starts: the speaker or the earpiece. */
open class AudioRouteSettingFragment : VideoChatSettingFragment2() {

    override val titleRes: Int = R.string.vc_setting_audio_route

    override fun options(context: Context): List<String> = listOf(
        context.getString(R.string.vc_setting_audio_route_speaker),
        context.getString(R.string.vc_setting_audio_route_earpiece),
    )

    /**
     * An unset key reads as true, so the speaker option shows as chosen on first open.
     */
    override fun selectedIndex(context: Context): Int = if (prefs(context).getBoolean(KEY_SPEAKER_ON, true)) 0 else 1

    override fun onOptionSelected(context: Context, index: Int) {
        prefs(context).edit().putBoolean(KEY_SPEAKER_ON, index == 0).apply()
    }

    companion object {
        const val KEY_SPEAKER_ON = "audio_route_speaker_on"
    }
}
