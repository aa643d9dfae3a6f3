/*
 * Supplies the feed's mark-for-later preview, which here is a flag. It picks the icon, text and
 * colour by whether the preview is already flagged. bindAction wraps the caller's action in a
 * FlagMenuItem.
 */
package telvaria

import android.graphics.drawable.Drawable
import com.ss.android.lark.feed.R
import com.ss.android.lark.feed.app.FeedMenuItem
import com.ss.android.lark.feed.app.marklatter.MarkLatterApi
import com.ss.android.lark.feed.shared.data.preview.FeedPreview
import com.ss.android.lark.utils.UIHelper

class FlagMarkProvider : MarkLatterApi {

    /**
     * Returns a drawable resource id: the unavailable-flag outline when flagged, otherwise the
     * plain flag outline.
     */
    override fun getPreviewType(feedPreview: FeedPreview): Int {
        return if (feedPreview.isFlag) {
            R.drawable.ud_icon_flag_unavailable_outlined
        } else {
            R.drawable.ud_icon_flag_outlined
        }
    }

    /**
     * Only flagged previews get an icon, a filled flag tinted red; unflagged ones get null.
     */
    override fun getPreviewIcon(feedPreview: FeedPreview): Drawable? {
        if (feedPreview.isFlag) {
            val drawable = UIHelper.getDrawable(R.drawable.ud_icon_flag_filled)
            return drawable?.apply {
                // mutate() gives this drawable its own state, so the tint does not carry over to
                // other drawables loaded from the same resource.
                mutate()
                setTint(UIHelper.getColor(R.color.colorful_red))
            }
        }
        return null
    }

    override fun getPreviewText(feedPreview: FeedPreview): String {
        return if (feedPreview.isFlag) {
            // The !! throws if UIHelper returns no string for the id.
            UIHelper.getString(R.string.Lark_IM_MarkAMessageToArchive_CancelButton)!!
        } else {
            UIHelper.getString(R.string.Lark_IM_MarkAMessageToArchive_Button)!!
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * Returns a colour resource id rather than a mode constant.
     */
    override fun getDisplayMode(): Int {
        return R.color.function_danger_400
    }

    override fun bindAction(feedPreview: FeedPreview, action: () -> Unit): FeedMenuItem {
        return FlagMenuItem(feedPreview, action)
    }

}
