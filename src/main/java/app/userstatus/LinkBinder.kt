/*
 * Fills a search result row for a link. bind sends the title and the summary through one text
 * helper, each with its own tag list, and then loads or clears the icon. unbind clears all three
 * views so the row keeps none of its earlier content.
 */
package app.userstatus

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.lark.search.dto.info.TagContent
import com.ss.android.lark.search.ui.R
import com.ss.android.lark.search.ui.result.SearchDependencyHolder
import com.ss.android.lark.search.ui.result.view.TagSpanHelper
import searchui.SearchItemModel
import ui.binder.ViewBinder

/**
 * Shows a link on a link row: its title and summary with the matched words highlighted (an
 * empty one is hidden), and its icon when the link has an image.
 */
class LinkBinder : ViewBinder<View, SearchItemModel> {
    override fun bind(holder: View, model: SearchItemModel) {
        bindText(holder.findViewById(R.id.link_title), model.title, model.primaryTags)
        bindText(holder.findViewById(R.id.link_summary), model.summary, model.secondaryTags)
        // Without an icon view the method stops here, after both texts have already been bound.
        val icon = holder.findViewById<ImageView>(R.id.link_icon) ?: return
        // A blank URL clears the icon, so a row reused for another link does not keep the earlier
        // image.
        if (model.imageUrl.isBlank()) {
            icon.setImageDrawable(null)
        } else {
            // One dimension is passed as both width and height, so the icon is requested square.
            val size = icon.resources.getDimensionPixelSize(R.dimen.search_link_card_icon_size)
            SearchDependencyHolder.getDependency().loadImage(holder.context, model.imageUrl, icon, null, null, size, size)
        }
    }

    override fun unbind(holder: View) {
        holder.findViewById<TextView>(R.id.link_title)?.text = null
        holder.findViewById<TextView>(R.id.link_summary)?.text = null
        holder.findViewById<ImageView>(R.id.link_icon)?.setImageDrawable(null)
    }

    /**
     * A missing view is skipped, and null or empty text clears and hides the view. Otherwise the
     * text is copied into a spannable builder and handed to TagSpanHelper with the tags and the
     * primary color.
     */
    private fun bindText(view: TextView?, text: CharSequence?, tags: List<TagContent>?) {
        view ?: return
        if (text.isNullOrEmpty()) {
            view.text = null
            view.visibility = View.GONE
            return
        }
        TagSpanHelper.applyTagSpans(SpannableStringBuilder(text), view, tags, view.context.getColor(R.color.primary_pri_500))
        // Visibility is restored here because an earlier bind with empty text may have left the
        // view GONE.
        view.visibility = View.VISIBLE
    }
}
