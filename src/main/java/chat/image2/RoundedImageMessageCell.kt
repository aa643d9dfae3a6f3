/*
 * Builds a corner-clipped ImageView for an image message, then sizes it from the image's
 * dimensions and shows a flat fill. createContentView sets up the clip and crop once for each view
 * it creates. bindContent then replaces the layout params, description and drawable on every call,
 * so a reused view takes on the new item's size.
 */
package chat.image2

import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import app.callback2.ChatMessageListener
import app.list.model.ChatContext2
import com.ss.android.lark.chat.base.view.vo.message.ImageContentVO
import com.ss.android.lark.chat.chatwindow.biz.component.messagelist.render.cell.factory.MessageCell
import message.item.MessageItem2

/**
 * An image message, clipped to rounded corners and sized to the image's aspect ratio within a
 * square of [MAX_SIDE_DP]; a grey fill stands until the image is loaded. A tap goes to the chat's
 * listener to open it.
 */
class RoundedImageMessageCell(chatContext: ChatContext2, callbackHub: ChatMessageListener?) :
    MessageCell(chatContext, callbackHub) {
    override fun createContentView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val radius = CORNER_DP * resources.displayMetrics.density
        // The outline reads the view's width and height each time it is computed, so the rounded
        // rect follows whatever size bindContent later assigns.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun bindContent(view: View, item: MessageItem2<*>) {
        // Content must be an ImageContentVO, or this cast throws ClassCastException.
        val image = item.content as ImageContentVO
        val max = (MAX_SIDE_DP * view.resources.displayMetrics.density).toInt()
        // A missing or non-positive size gives a full square; otherwise the longer side gets max,
        // e.g. 400x300 at density 2: max=400, giving 400 by 400*300/400=300.
        val (w, h) = if (image.width <= 0 || image.height <= 0) {
            max to max
        } else if (image.width >= image.height) {
            // Integer division truncates; Math.max keeps very wide or tall images at least 1 px.
            max to Math.max(1, max * image.height / image.width)
        } else {
            Math.max(1, max * image.width / image.height) to max
        }
        view.layoutParams = FrameLayout.LayoutParams(w, h)
        view.contentDescription = image.imageKey
        (view as ImageView).setImageDrawable(ColorDrawable(PLACEHOLDER))
    }

    companion object {
        const val MAX_SIDE_DP = 200
        private const val CORNER_DP = 8f
        private const val PLACEHOLDER = 0xFFD0D3D6.toInt()
    }
}
