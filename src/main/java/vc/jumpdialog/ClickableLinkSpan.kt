/*
 * Styles message text as a link and forwards taps to an optional listener; a null listener makes
 * taps do nothing.
 */
package vc.jumpdialog

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 弹窗消息中可点击链接的样式与点击回调
 */
class ClickableLinkSpan constructor(private val callback: JumpMaxWidthDialogController.OnLinkClickListener?) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback?.onLinkClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Fixed link colour, underline removed.
        ds.color = Color.parseColor("#4e83fd")
        ds.isUnderlineText = false
    }
}
