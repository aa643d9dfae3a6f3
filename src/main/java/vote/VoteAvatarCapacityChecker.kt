/*
 * Decides whether a vote card has finished building its voter avatars. It takes the message
 * container's width to work out how many avatars fit, caps each option's vote count by that, and
 * for each option row attached to the RecyclerView checks that its voter list holds enough visible
 * ImageViews tagged with AvatarLoadingState. An unmeasured container, missing option views, an
 * unplaced row or too few avatars yields an Unresolved or PositionUnresolved status; otherwise it
 * returns Empty.
 */
package vote

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image4.CardStatus
import app.image4.RenderReadyProvider
import app.image4.RenderReadyTags
import com.ss.android.lark.utils.UIHelper
import com.ss.android.lark.vote.R

class VoteAvatarCapacityChecker(
    private val votes: List<Int>
) : RenderReadyProvider {
    override fun create(view: View): CardStatus {
        // With no option holding a positive count, no avatars are expected, so there is nothing to
        // wait for.
        if (votes.none { it > 0 }) return CardStatus.Empty

        val messageContainer = view.findViewById<View>(R.ViewIds.vote_cell_message)
            ?: return CardStatus.Empty

        val measuredWidth = messageContainer.width
        // A width of zero or less means the container hasn't been laid out yet, so the capacity
        // can't be known.
        if (measuredWidth <= 0) {
            return CardStatus.Unresolved(
                "vote_avatar_capacity_unresolved"
            )
        }

        val capacity = capacityFor(measuredWidth)
        if (capacity <= 0) {
            return CardStatus.Unresolved(
                "vote_avatar_capacity_unresolved"
            )
        }

        val optionsRv = view.findViewById<View>(R.ViewIds.options_rv) as? RecyclerView
            ?: return CardStatus.Empty
        if (optionsRv.childCount == 0 && votes.any { it > 0 }) {
            return CardStatus.Unresolved("vote_option_views_not_created")
        }

        // Only children currently attached to the RecyclerView are checked; options without a view
        // are not waited for.
        for (i in 0 until optionsRv.childCount) {
            val optionView = optionsRv.getChildAt(i)
            val optionIndex = optionsRv.getChildAdapterPosition(optionView)
            // A child without an adapter position can't be matched to its entry in votes.
            if (optionIndex == RecyclerView.NO_POSITION) {
                return CardStatus.PositionUnresolved("vote_option_position_unresolved")
            }
            if (optionIndex !in votes.indices) continue

            // The expected avatar count is the vote count capped at capacity - 1; for example,
            // with capacity 9, 12 votes need 8 avatars and 3 votes need 3.
            val voteCount = clampIndex(votes[optionIndex], capacity)
            if (voteCount <= 0) continue

            val voterList = optionView.findViewById<View>(R.ViewIds.voter_list) as? ViewGroup
                ?: continue
            val avatarViews = collectAvatarViews(voterList)
            if (avatarViews.size < voteCount) {
                return CardStatus.Unresolved(
                    "vote_avatar_views_not_created(${avatarViews.size}/${voteCount})"
                )
            }
        }

        return CardStatus.Empty
    }

    // Limits the value to at most size - 1; non-positive input gives 0.
    private fun clampIndex(index: Int, size: Int): Int {
        if (index <= 0 || size <= 0) return 0
        return if (index > size - 1) (size - 1).coerceAtLeast(0) else index
    }

    private fun capacityFor(messageWidth: Int): Int {
        val avatarSize = UIHelper.dp2px(24f)
        val avatarDisplayOverlapWidth = UIHelper.dp2px(7f)
        val singleAvatarWidth = UIHelper.dp2px(31f)
        if (singleAvatarWidth <= 0) return 0
        // With a 1:1 dp-to-px scale, a width of 310 gives (310 - 24 + 7) / 31 = 9; widths too
        // narrow for any avatar give 0.
        return ((messageWidth - avatarSize + avatarDisplayOverlapWidth) / singleAvatarWidth)
            .coerceAtLeast(0)
    }

    private fun collectAvatarViews(voterList: ViewGroup): List<ImageView> {
        val views = mutableListOf<ImageView>()
        for (i in 0 until voterList.childCount) {
            val child = voterList.getChildAt(i)
            // Only visible ImageViews that carry an AvatarLoadingState provider count, so other
            // children in the voter list don't satisfy the check.
            if (child is ImageView && child.visibility == View.VISIBLE &&
                RenderReadyTags.getRenderReadyProvider(child) is AvatarLoadingState
            ) {
                views.add(child)
            }
        }
        return views
    }
}
