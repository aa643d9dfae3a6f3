/*
 * Builds a chat message's file card in code and connects it to a renderer. FileRendererService
 * hands out a new FileCardView. setRenderer fills the card's icon, title and description line from
 * FileCardVMData, calls the renderer's bind at once, and calls its render on every tap. The view
 * tree is built once for each FileCardView, and each later setRenderer call overwrites the texts,
 * the background and the click listener.
 */
package file.card

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.valreria.evdanix.chat.block.base.renderer.FileCardVMData

/**
 * What a file card does with its data: [bind] when the data is set on the card, [render] when the
 * card is tapped (the file is opened).
 */
interface FileCardRenderer {
    fun render(context: Context, data: FileCardVMData)

    /**
     * Does nothing by default, so a renderer only has to implement render.
     */
    fun bind(context: Context, data: FileCardVMData) {
    }
}

/** A file card of a chat message: the file's icon, its title and a line under it. */
class FileCardView(context: Context) {
    private val icon = ImageView(context)
    private val title = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
    private val description = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    val view: View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts a 40dp icon and 12dp padding to pixels, so at density 2.0 they are 80 px and 24
        // px.
        val size = (40 * resources.displayMetrics.density).toInt()
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(icon, LinearLayout.LayoutParams(size, size).apply { marginEnd = pad })
        // A width of zero with weight 1 gives the text column all the width left beside the icon,
        // so a long title wraps and ellipsizes instead of widening the card.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(description)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows [data] and hands it to [renderer]: bound now, rendered on each tap. */
    fun setRenderer(data: FileCardVMData, renderer: FileCardRenderer) {
        val context = view.context
        icon.setImageResource(data.iconRes)
        title.text = data.title
        // Drops empty parts before joining with a space: prefix "PDF" with description "2 MB"
        // gives "PDF 2 MB", and a null prefix gives just "2 MB".
        val line = listOf(data.subtitlePrefix.orEmpty(), data.description).filter { it.isNotEmpty() }
        description.text = line.joinToString(" ")
        // Hides the line only when both parts are empty, so no blank row takes space under the
        // title.
        description.visibility = if (line.isEmpty()) View.GONE else View.VISIBLE
        // A null background leaves the view's current background as it is, including one set by an
        // earlier call.
        data.background?.let { view.setBackgroundResource(it) }
        renderer.bind(context, data)
        // The listener captures this data, so after a second setRenderer a tap renders only the
        // newest data.
        view.setOnClickListener { renderer.render(context, data) }
    }
}

/** Makes the file cards of chat messages (registered at the start). */
class FileRendererService {
    /**
     * Returns a new card on every call.
     */
    fun createRenderer(context: Context): FileCardView? = FileCardView(context)
}

/** The registered file card service; null when none is. */
fun getFileRendererService(): FileRendererService? =
    ServiceManager.get().getService(FileRendererService::class.java)
