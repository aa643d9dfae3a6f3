/*
 * Tests two checks on vote views: VoterListFinder's mask regions and AvatarLoadingState's loading
 * status. layout() measures a view at an exact size and places it at the origin, so every position
 * in the assertions is in root coordinates.
 */
package vote

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.image4.CardStatus
import app.mask.MaskRegion
import com.ss.android.lark.vote.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vote.voterlist.VoterListFinder

@RunWith(RobolectricTestRunner::class)
class VoteViewChecksTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun layout(view: View, w: Int, h: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
    }

    @Test
    fun voterListsAreMaskedAcrossTheWholeWidthAndHiddenOnesAreSkipped() {
        // The vertical root is 200 wide: a 30px spacer, then a 40px card whose 50x20 voter list
        // sits at its top, then a voter list that is GONE.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(View(context), LinearLayout.LayoutParams(100, 30))
        val card = FrameLayout(context)
        card.addView(View(context).apply { id = R.id.voter_list }, FrameLayout.LayoutParams(50, 20))
        root.addView(card, LinearLayout.LayoutParams(100, 40))
        root.addView(View(context).apply { id = R.id.voter_list; visibility = View.GONE }, LinearLayout.LayoutParams(100, 20))
        layout(root, 200, 100)

        // The visible list's rect runs from y 30 to 50 in root coordinates and is widened from 50
        // to the root's 200. The GONE list adds no region.
        assertEquals(listOf(MaskRegion.LocalRect(RectF(0f, 30f, 200f, 50f))), VoterListFinder.getMaskRegions(root))
    }

    @Test
    fun anAvatarIsLoadingUntilItShowsANewBitmap() {
        val avatar = ImageView(context).apply { setImageDrawable(ColorDrawable(0)) }
        val state = AvatarLoadingState.of(avatar)
        // Changing to another ColorDrawable keeps the avatar loading; only a BitmapDrawable ends
        // it.
        assertEquals(CardStatus.Loading("vote_avatar_loading"), state.create(avatar))
        avatar.setImageDrawable(ColorDrawable(1))
        assertEquals(CardStatus.Loading("vote_avatar_loading"), state.create(avatar))
        avatar.setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertEquals(CardStatus.Empty, state.create(avatar))
        // A view that is not an ImageView reports Empty.
        assertEquals(CardStatus.Empty, state.create(View(context)))
    }
}
