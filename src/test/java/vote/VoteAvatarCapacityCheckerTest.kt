/*
 * Tests VoteAvatarCapacityChecker, which compares each option row's avatar views with the number
 * of votes the row has to show. card() builds the lookup the checker relies on: a FrameLayout with
 * the vote cell id, holding the options RecyclerView with one row. That row contains a voter_list
 * of tagged ImageViews and is measured and laid out at a chosen width. The checker is given the
 * vote counts per row and returns a CardStatus for the card.
 */
package vote

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.image4.CardStatus
import app.image4.RenderReadyTags
import com.ss.android.lark.vote.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The poll card's check that each option row holds the avatars its votes need. */
@RunWith(RobolectricTestRunner::class)
class VoteAvatarCapacityCheckerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A poll card with one option row holding [avatars] tagged avatar views, laid out at [width] px. */
    private fun card(avatars: Int, width: Int): View {
        val options = RecyclerView(context).apply {
            id = R.id.options_rv
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 1
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(LinearLayout(context).apply {
                        addView(LinearLayout(context).apply {
                            id = R.id.voter_list
                            repeat(avatars) {
                                // Each avatar carries an AvatarLoadingState as its render-ready
                                // provider.
                                addView(ImageView(context).also { RenderReadyTags.setRenderReadyProvider(it, AvatarLoadingState.of(it)) })
                            }
                        })
                    }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        return FrameLayout(context).apply {
            id = R.id.vote_cell_message
            addView(options)
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            // A zero width also gets zero height, so the row has no size to work out its capacity
            // from.
            layout(0, 0, width, if (width == 0) 0 else 800)
        }
    }

    @Test
    fun eachRowMustHoldTheAvatarsItsVotesNeed() {
        // Rows with no votes need no avatars, so a card without avatar views is still Empty.
        assertEquals(CardStatus.Empty, VoteAvatarCapacityChecker(listOf(0, 0)).create(card(0, 300)))
        // At zero width, the row's capacity cannot be worked out and the status says so.
        assertEquals(CardStatus.Unresolved("vote_avatar_capacity_unresolved"), VoteAvatarCapacityChecker(listOf(2)).create(card(2, 0)))
        // The message reports created and needed avatar views, here 1 of 2.
        assertEquals(
            CardStatus.Unresolved("vote_avatar_views_not_created(1/2)"),
            VoteAvatarCapacityChecker(listOf(2)).create(card(1, 300)),
        )
        assertEquals(CardStatus.Empty, VoteAvatarCapacityChecker(listOf(2)).create(card(2, 300)))
        // A row shows at most capacity - 1 avatars: 300px holds 9, so 20 votes need only 8.
        assertEquals(CardStatus.Empty, VoteAvatarCapacityChecker(listOf(20)).create(card(8, 300)))
    }
}
