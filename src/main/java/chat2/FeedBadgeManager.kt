/*
 * Implements the feed's preview and badge hooks. Previews pass through with nulls dropped. The
 * badge view is hidden, or shows a count, "99+" or "@" on a rounded background.
 */
package chat2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/**
 * The feed's previews and badges for the team module: previews are handed on as the feed's
 * entities, and a badge shows the unread count (grey when muted, red otherwise), "@" for a
 * reminder, and nothing for a done item or one with nothing unread.
 */
class FeedBadgeManager : FeedPreviewManager {

    override fun convertPreviews(previews: List<*>): List<Any> = previews.filterNotNull()

    override fun bindBadgeView(badgeView: View, isMute: Boolean, isRemind: Boolean, isDone: Boolean, badgeCount: Int) {
        val text = when {
            isDone -> null
            isRemind -> "@"
            // Counts above 99 are capped, so 150 shows "99+". A count of 0 or below falls through
            // to null and hides the badge.
            badgeCount > 0 -> if (badgeCount > 99) "99+" else badgeCount.toString()
            else -> null
        }
        badgeView.visibility = if (text == null) View.GONE else View.VISIBLE
        if (text == null) return
        (badgeView as? TextView)?.text = text
        badgeView.background = GradientDrawable().apply {
            cornerRadius = 100f
            // A reminder always gets UNREAD, even when muted; only a muted item without a reminder
            // gets MUTED.
            setColor(if (isMute && !isRemind) MUTED else UNREAD)
        }
    }

    companion object {
        const val MUTED = 0xFFBBBFC4.toInt()
        const val UNREAD = 0xFFF54A45.toInt()
    }
}
