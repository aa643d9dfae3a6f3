/*
 * Defines the views and root size a source card layout must supply, so callers can fill any layout
 * variant through the same handles.
 */
package ui.sourcecard

import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.valreria.evdanix.chat.markdown.imagegroup.view.MarkdownSourceImageView

interface SourceCardViews {
    val contentView: ViewGroup
    val coverView: SimpleDraweeView
    val titleView: TextView
    val ciciSourceIcon: MarkdownSourceImageView
    val tvImageCaption: TextView
    val dySourceLabelView: SimpleDraweeView
    val widgetWidth: Int
    val widgetHeight: Int
}
