/*
 * Clickable span that passes its text and the tapped widget's context to DetailRouter.openDetail,
 * and ignores taps when the text is null.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.detail.DetailRouter
import com.ss.android.lark.todo.impl.utils.ResourceUtils

class DetailLinkSpan(
    private val text: String?,
    private val colorRes: Int = R.color.text_link_normal
) : ClickableSpan() {

    override fun onClick(widget: View) {
        text?.let {
            DetailRouter.openDetail(widget.context, it, null)
        }
    }

    /**
     * Overridden without calling super, so only the colour from colorRes is applied to the link
     * text.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(colorRes)
    }
}
