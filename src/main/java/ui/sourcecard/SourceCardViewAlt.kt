/*
 * Meets the same SourceCardViews contract as the short card, but is backed by the tall video group
 * layout's views.
 */
package ui.sourcecard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.MdVideoGroupTallBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.valreria.evdanix.chat.markdown.imagegroup.view.MarkdownSourceImageView

class SourceCardViewAlt(context: Context, parent: ViewGroup) : SourceCardViews {

    /**
     * Inflating with attachToParent true adds the root to parent at once, so each instance adds
     * one card to it.
     */
    private val binding: MdVideoGroupTallBinding = MdVideoGroupTallBinding.inflate(
        LayoutInflater.from(context), parent, true
    )

    override val contentView: ViewGroup get() = binding.root
    override val coverView: SimpleDraweeView get() = binding.cover
    override val titleView: TextView get() = binding.videoTitle
    override val ciciSourceIcon: MarkdownSourceImageView get() = binding.sourceIcon
    override val tvImageCaption: TextView get() = binding.bottomCaption
    override val dySourceLabelView: SimpleDraweeView get() = binding.sourceLabel
    /**
     * Lazily captured from the root's layout params, so later changes to those params are not
     * seen; the value can be a negative size constant.
     */
    override val widgetWidth: Int by lazy {
        binding.root.layoutParams.width
    }
    override val widgetHeight: Int by lazy {
        binding.root.layoutParams.height
    }
}
