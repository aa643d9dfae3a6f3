/*
 * Inflates the short video group layout into the given parent and exposes its views through
 * SourceCardViews.
 */
package ui.sourcecard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.VideoGroupShortBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.valreria.evdanix.chat.markdown.imagegroup.view.MarkdownSourceImageView

class SourceCardView(context: Context, parent: ViewGroup) : SourceCardViews {

    /**
     * Because attachToParent is true, the root is added to parent during construction and takes
     * its layout params from it.
     */
    private val binding: VideoGroupShortBinding = VideoGroupShortBinding.inflate(
        LayoutInflater.from(context), parent, true
    )

    override val contentView: ViewGroup get() = binding.root
    override val coverView: SimpleDraweeView get() = binding.coverImage
    override val titleView: TextView get() = binding.videoTitleText
    override val ciciSourceIcon: MarkdownSourceImageView get() = binding.sourceIcon
    override val tvImageCaption: TextView get() = binding.captionText
    override val dySourceLabelView: SimpleDraweeView get() = binding.sourceLabelImage
    /**
     * Read once on first access and then cached; the value may be a negative MATCH_PARENT or
     * WRAP_CONTENT constant rather than a pixel size.
     */
    override val widgetWidth: Int by lazy {
        binding.root.layoutParams.width
    }
    override val widgetHeight: Int by lazy {
        binding.root.layoutParams.height
    }
}
