/*
 * A feed menu entry that flags or unflags one preview. Its icon and label follow the preview's
 * current flag state. A click runs the action supplied by the caller and then records a tracking
 * event.
 */
package telvaria

import android.view.View
import com.ss.android.lark.feed.R
import com.ss.android.lark.feed.app.FeedMenuItem
import com.ss.android.lark.feed.shared.data.preview.ChatFeedPreview
import com.ss.android.lark.feed.shared.data.preview.FeedPreview
import com.ss.android.lark.utils.UIHelper
import jalnorel.FeedHitPointTracker

class FlagMenuItem(
    private val preview: FeedPreview,
    private val action: () -> Unit
) : FeedMenuItem {

    override fun getIcon(): Int {
        return if (preview.isFlag) {
            R.drawable.ud_icon_flag_unavailable_outlined
        } else {
            R.drawable.ud_icon_flag_outlined
        }
    }

    override fun getName(): String = if (preview.isFlag) {
        UIHelper.getString(R.string.Lark_IM_MarkAMessageToArchive_CancelButton)!!
    } else {
        UIHelper.getString(R.string.Lark_IM_MarkAMessageToArchive_Button)!!
    }

    /**
     * Hidden for chat previews, so it shows for every other preview type.
     */
    override fun isVisible(): Boolean = preview !is ChatFeedPreview

    override fun onItemClick(view: View?, position: Int) {
        // The action runs before tracking, and the state passed is the opposite of isFlag as read
        // after the action returns.
        action.invoke()
        FeedHitPointTracker.trackFlag(preview, !preview.isFlag)
    }
}
