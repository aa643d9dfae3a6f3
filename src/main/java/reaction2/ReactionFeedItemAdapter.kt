/*
 * Supplies the reaction-specific part of a feed item. The base adapter calls createContentView to
 * inflate the sub-content layout, then bindSubContent to fill it for each notice. Binding shows
 * the first reaction's emoji bitmap from the shared emoji repository, or hides the image when the
 * notice has no reactions.
 */
package reaction2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.ee.bear.middleground.feed.R
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.Notice
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.reaction.ReactionContent
import com.bytedance.ee.bear.middleground.feed.view.apapterv2.BaseFeedItemAdapter
import emoji2.EmojiModule
import view.ApiProxy

class ReactionFeedItemAdapter(
    private val onNoticeAction: (String, String, String, Boolean, Notice<*>) -> Unit,
    private val onEmojiClick: (String) -> Unit,
    private var isCompact: Boolean
) : BaseFeedItemAdapter<ReactionContent>(onNoticeAction, onEmojiClick, isCompact) {

    override fun shouldShowQuote(): Int {
        return 6
    }

    override fun bindSubContent(
        holder: View,
        subView: FrameLayout,
        notice: Notice<ReactionContent>,
        position: Int
    ) {
        // If the content or its data is null, nothing is touched, so a reused view keeps its
        // earlier visibility and bitmap.
        notice.content?.data?.let { reactionData ->
            val ivEmoji = subView.findViewById<ImageView>(R.id.iv_emoji)
            val emojis = reactionData.reactions
            // A null list and an empty list both hide the icon.
            if (emojis.isNullOrEmpty()) {
                ivEmoji.visibility = View.GONE
            } else {
                // VISIBLE is set again here because a reused view may have been hidden by an
                // earlier notice.
                ivEmoji.visibility = View.VISIBLE
                val emojiBitmapProvider =
                    EmojiModule.instance.emojiRepository

                // Only the reaction at index 0 is drawn. A null key is turned into an empty string
                // by orEmpty.
                ivEmoji.setImageBitmap(
                    emojiBitmapProvider.getReactionOrEmojiBitmap(
                        reactionData.reactions?.get(0)?.key.orEmpty(),
                        false
                    )
                )
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the view.
        return ApiProxy.inflateView(
            inflater, R.layout.reaction_feed_item_sub_content,
            parent, false
        )
    }
}
