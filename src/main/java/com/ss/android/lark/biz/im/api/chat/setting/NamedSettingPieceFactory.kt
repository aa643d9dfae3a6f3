/*
 * Answers the settings page from the names map. An id is visible when the map has it, and its
 * piece is a padded text row showing the name.
 */
package com.ss.android.lark.biz.im.api.chat.setting

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/** The messenger's own rows of chat settings: one row a known setting id, showing the setting's name. */
class NamedSettingPieceFactory : SettingPieceFactory {
    override fun isPieceVisible(settingId: Int): Boolean = ChatSettingItemIds.names.containsKey(settingId)

    /**
     * An unknown id still gets a row, but its text is empty.
     */
    override fun getPiece(settingId: Int): SettingBasePiece<*> = NamedSettingPiece(ChatSettingItemIds.names[settingId].orEmpty())

    class NamedSettingPiece(val name: String) : SettingBasePiece<NamedSettingPiece>() {
        override fun onCreateView(context: Context): View = TextView(context).apply {
            text = name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // 16 dp in pixels, truncated: at density 2.75 that is 44 px.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
    }
}
