package chat2

import android.view.View

/**
 * The feed's previews as the team module uses them: turns the server's feed previews (the chats
 * of a team) into the feed's preview entities, and binds a feed badge.
 */
interface FeedPreviewManager {
    /** The feed preview entities of [previews] (the server's feed entity previews), in order. */
    fun convertPreviews(previews: List<*>): List<Any>

    /**
     * Shows a feed badge on [badgeView]: a muted (grey) badge when [isMute], the reminder when
     * [isRemind], nothing for a done item, else [badgeCount].
     */
    fun bindBadgeView(badgeView: View, isMute: Boolean, isRemind: Boolean, isDone: Boolean, badgeCount: Int)
}
