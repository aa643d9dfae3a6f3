/*
 * Lists one option per RecordLayoutType in declaration order, so an option's index is its type's
 * ordinal. Picking one keeps it in layoutType and tells callback. Nothing is written to the
 * settings file, so the checked option comes only from layoutType.
 */
package com.ss.android.vc.lark.setting

import android.content.Context
import com.ss.android.lark.R

/** The page that chooses how a cloud recording lays out the videos; the choice goes to [callback]. */
open class RecordLayoutFragment(
    var callback: VideoChatSettingView.IRecordLayoutCallback? = null,
    var layoutType: VideoChatSetting.RecordLayoutType? = null,
) : VideoChatSettingFragment2() {

    override val titleRes: Int = R.string.vc_setting_record_layout

    /** Whether the page is a router's page, where it handles back itself. */
    open fun isRouterPage(): Boolean = false

    override fun shouldInterceptBack(): Boolean = isRouterPage()

    override fun options(context: Context): List<String> = VideoChatSetting.RecordLayoutType.values().map {
        context.getString(
            when (it) {
                VideoChatSetting.RecordLayoutType.SPEAKER -> R.string.vc_setting_record_layout_speaker
                VideoChatSetting.RecordLayoutType.GALLERY -> R.string.vc_setting_record_layout_gallery
                VideoChatSetting.RecordLayoutType.SHARED_SCREEN_AND_SPEAKER -> R.string.vc_setting_record_layout_share
            }
        )
    }

    /**
     * With no layoutType no option is checked, since -1 matches no index.
     */
    override fun selectedIndex(context: Context): Int = layoutType?.ordinal ?: -1

    override fun onOptionSelected(context: Context, index: Int) {
        // values() is in the same order the options were built in, so index 1 maps back to
        // GALLERY.
        val type = VideoChatSetting.RecordLayoutType.values()[index]
        layoutType = type
        callback?.onRecordLayoutChanged(type)
    }
}
