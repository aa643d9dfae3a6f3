/*
 * Wraps a URL preview widget as a CaltaLioItem, holding an optional hang point and a rendered
 * VirtualNodeView. create builds an item only for URL_PREVIEW widgets, rendering the preview from
 * the content's hang point through UrlPreviewComponentFactory. measureSize derives the item size
 * from the rendered frame, isVisibleInList drops items missing key preview data, and the
 * same-checks and copy keep comparisons limited to UrlPreviewChatItem.
 */
package urlpreview

import android.content.Context
import android.graphics.RectF
import caltalio.vo.CaltaLioItem
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.CaltaLio
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.urlpreview.UrlPreviewPreviewContent
import pin2.UrlPreviewComponentFactory
import pin2.UrlPreviewComponentFactory.TransContext
import preview.render.VirtualNodeView
import transition2.dpToPx

/**
 *  description : url预览卡
 **/
class UrlPreviewChatItem(widgetId: Long, type: CaltaLio.WidgetType, val hangPoint: PinUrlPreviewHangPoint?, var preview:VirtualNodeView?) :
    CaltaLioItem(widgetId, type) {
    companion object{

        @JvmStatic
        fun create(widget: CaltaLio, transContext: TransContext): UrlPreviewChatItem? {
            // Other widget types return null, so callers get no item for them.
            if(widget.widgetType != CaltaLio.WidgetType.URL_PREVIEW) {
                return null
            }
            // This cast is unchecked: a URL_PREVIEW widget whose previewContent is another type
            // throws ClassCastException.
            val previewContent = (widget.previewContent as UrlPreviewPreviewContent)
            // When previewHangPoint is null, both preview and hangPoint end up null, so
            // isVisibleInList later returns false for this item.
            val preview = previewContent.previewHangPoint?.let {
                UrlPreviewComponentFactory.createUrlPreviewComponent(it,transContext)
            }
            return UrlPreviewChatItem(widget.id, widget.widgetType, previewContent.previewHangPoint?.let { PinUrlPreviewHangPoint(
                it
            ) },preview)
        }

    }

    override fun measureSize(context: Context): Pair<Int, Int>? {
        val frame: RectF? = preview?.getFrame()
        // A null result means there is no rendered preview or no frame. Otherwise the frame's
        // width and height are each converted with dpToPx using the context.
        if (frame != null) {
            return Pair(
                dpToPx(frame.width(), context),
                dpToPx(frame.height(), context)
            )
        }
        return null
    }

    override fun isContentSame(other: CaltaLioItem?): Boolean {
        if (other !is UrlPreviewChatItem) {
            return false
        }

        // If this item's hangPoint is null, the safe call yields null rather than false, so the
        // check is skipped. Only an explicit false returns early.
        if (hangPoint?.isContentSame(other.hangPoint) == false) {
            return false
        }
        return super.isContentSame(other)
    }

    override fun isItemSame(other: CaltaLioItem?): Boolean {
        return if (other !is UrlPreviewChatItem) {
            false
        } else super.isItemSame(other)
    }


    override fun isVisibleInList(): Boolean {
        if (!super.isVisibleInList()) {
            return false
        }else if(hangPoint?.previewId == null || hangPoint.urlCardPreviewEntity == null || preview == null){
            return false
        }
        return true
    }

    override fun copy(): CaltaLioItem {
        // The copy reuses the same hangPoint and preview references. Besides the constructor
        // fields, only widgetStatus is carried over.
        val status = widgetStatus
        val urlPreviewChatItem =  UrlPreviewChatItem(widgetId,type,hangPoint,preview)
        urlPreviewChatItem.widgetStatus = status
        return urlPreviewChatItem
    }
}
