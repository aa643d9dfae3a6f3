/*
 * Hides the titles of empty sections in one pass over the group: each title is settled when the
 * next title or the end of the list is reached.
 */
package app.chatsetting

import com.ss.android.lark.biz.im.api.chat.setting.SettingBasePiece
import com.ss.android.lark.piece.core.GroupPiece

/** Shows a section's title only while a row of its section (the rows up to the next title) shows. */
object SettingGroupHelper {
    @JvmStatic
    fun updateHeaderVisibility(group: GroupPiece<*>) {
        var title: TitlePiece? = null
        var anyShown = false
        for (piece in group.pieces) {
            if (piece is TitlePiece) {
                title?.let { setShown(it, anyShown) }
                title = piece
                anyShown = false
            } else if (piece !is SettingBasePiece<*> || piece.isVisible) {
                anyShown = true
            }
        }
        title?.let { setShown(it, anyShown) }
    }

    private fun setShown(title: TitlePiece, shown: Boolean) {
        title.shown = shown
    }
}
