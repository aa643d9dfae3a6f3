/*
 * Builds one LKUILightTextView per cell and adds them in order to the attached LinearLayout,
 * sizing each to the cell's width and spacing it by the container's orientation. Each view gets
 * span listeners that forward to the fields set through the public setters. The forwarding objects
 * read those fields when an event arrives, so a listener set after attachTo still receives clicks.
 * A field left null makes taps do nothing and long clicks return false.
 */
package widget.columns

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.richtext.listeners.AbbreviationClickListener
import app.richtext.listeners.CodeBlockClickListener
import app.richtext.listeners.ExtraInfoClickListener
import app.richtext.listeners.ExtraPayload2
import app.richtext.listeners.ImageClickListener
import app.richtext.listeners.MediaClickListener
import app.richtext.listeners.TextSelectionListener
import app.richtext.listeners.UrlClickListener
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.widget.codeblock.preview.CodeBlockV2Info
import com.ss.android.lark.widget.columns.entity.ColumnsCellData
import com.ss.android.lark.widget.light.LKUILightTextView
import com.ss.android.lark.widget.span.AbbreviationInfo
import com.ss.android.lark.widget.span.MediaInfo
import com.ss.android.lark.widget.span.UrlInfo
import app.report7.ModuleLogger

class SimpleColumnsAdapter(
    context: Context, columnsCellDatas: List<ColumnsCellData>?
) : ColumnsCellRenderer(context, columnsCellDatas) {
    private var phoneClickListener: ImageClickListener? = null
    private var urlClickListener: UrlClickListener? = null
    private var atClickListener: TextSelectionListener? = null
    private var imageClickListener: ExtraInfoClickListener? = null
    private var mediaClickListener: MediaClickListener? = null
    private var codeBlockClickListener: CodeBlockClickListener? = null
    private var abbreviationClickListener: AbbreviationClickListener? = null

    /**
     * Runs on each attachTo call and only appends views; nothing here removes views added by an
     * earlier call.
     */
    override fun renderCells(context: Context, cells: List<ColumnsCellData>?) {
        // A null or empty list logs an error and adds no views.
        if (cells.isNullOrEmpty()) {
            ModuleLogger.trace("modules/platform-feature/linked-emoji/", TAG, "45")
            Log.e(TAG, "columnsCellDatas is null or empty, stops add addLinearLayoutView.")
            return
        }

        cells.indices.forEach { index ->
            val columnsCellData = cells[index]
            val contentLayout = columnsCellData.contentLayout
            val cellWidth = columnsCellData.cellWidth

            val textView = LKUILightTextView(context).apply {
                val wrapParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ModuleLogger.trace("modules/platform-feature/linked-emoji/", TAG, "56")
                Log.i(TAG, "cellWidth = $cellWidth")
                wrapParams.width = cellWidth
                // Orientation is read from the container. If no container is attached, the
                // comparison fails and the horizontal branch is used.
                if (getContainer()?.orientation == LinearLayout.VERTICAL) {
                    val leftMargin =
                        if (index == 0) UIUtils.dp2px(context, 12f) else UIUtils.dp2px(
                            context,
                            3f
                        )
                    // In vertical stacking, the first cell gets 12dp before it and every other
                    // cell gets 3dp. Every cell except the last gets 3dp after it. With one cell,
                    // index 0 is both first and last, so it gets 12dp before and 0 after.
                    val rightMargin = if (index == cells.indices.last) 0 else
                        UIUtils.dp2px(context, 3f)
                    // cellWidth is used as the layout width as it stands, so it is read in pixels
                    // or as a LayoutParams constant. The height wraps the content.
                    layoutParams = LinearLayout.LayoutParams(
                        cellWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The two values go into the top and bottom slots of setMargins, so in a
                        // vertical stack they space the cells above and below.
                        setMargins(0, leftMargin, 0, rightMargin)
                    }
                } else {
                    // In a horizontal row, every cell sits 12dp below the top. Inner edges get 3dp
                    // on each side, so with three cells the gaps are 0|3, 3|3, 3|0. Neighbours end
                    // up 6dp apart, with no margin at the outer ends.
                    val topMargin = UIUtils.dp2px(context, 12f)
                    val leftMargin =
                        if (index == 0) 0 else UIUtils.dp2px(context, 3f)
                    val rightMargin = if (index == cells.indices.last) 0 else
                        UIUtils.dp2px(context, 3f)
                    layoutParams = LinearLayout.LayoutParams(
                        cellWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(leftMargin, topMargin, rightMargin, 0)
                    }
                }
            }

            // A cell without a contentLayout still adds a view of its given width, so it keeps its
            // slot in the row.
            contentLayout?.let {
                textView.setContentLayout(it)
            }

            // Each view gets its own set of forwarding objects.
            this.bindSpanListener(textView)

            // With no container attached, the view is built and then dropped.
            getContainer()?.addView(textView)
        }
    }

    /**
     * Wraps each span type in an object that looks up the matching field on every event, so the
     * views never hold the caller's listener directly.
     */
    private fun bindSpanListener(text: LKUILightTextView) {
        // Phone spans are routed through an ImageClickListener-typed field. Both tap and long
        // press go to phoneClickListener.
        text.setPhoneSpanClickListener(object : ImageClickListener {
            override fun onImageClick(v: View, url: String) {
                phoneClickListener?.onImageClick(v, url)
            }

            override fun onImageLongClick(v: View, url: String) {
                phoneClickListener?.onImageLongClick(v, url)
            }
        })
        text.setUrlSpanClickListener(object : UrlClickListener {
            override fun onUrlClick(v: View, urlInfo: UrlInfo) {
                urlClickListener?.onUrlClick(v, urlInfo)
            }

            override fun onUrlLongClick(v: View, urlInfo: UrlInfo): Boolean {
                // With no listener set, the view receives false for the long click.
                return urlClickListener?.onUrlLongClick(v, urlInfo) ?: false
            }
        })
        text.setAtSpanClickListener(object : TextSelectionListener {

            override fun onTextLongClick(v: View, url: String, text: String): Boolean {
                return atClickListener?.onTextLongClick(v, url, text)?: false
            }

            override fun onTextClick(v: View, url: String, text: String) {
                atClickListener?.onTextClick(v, url, text)
            }
        })
        // Image span taps go to a field typed ExtraInfoClickListener and carry an ExtraPayload2.
        text.setImageSpanClickListener(object : ExtraInfoClickListener {
            override fun onExtraClick(v: View, srcInfo: ExtraPayload2) {
                imageClickListener?.onExtraClick(v, srcInfo)
            }
        })
        text.setMediaSpanClickListener(object : MediaClickListener {
            override fun onMediaClick(v: View, info: MediaInfo) {
                mediaClickListener?.onMediaClick(v, info)
            }
        })
        text.setCodeBlockV2SpanCLickListener(object : CodeBlockClickListener {
            override fun onCodeBlockClick(v: View, info: CodeBlockV2Info) {
                codeBlockClickListener?.onCodeBlockClick(v, info)
            }
        })
        // The view, the info and the x and y coordinates are passed through unchanged.
        text.setAbbreviationClickListener(object : AbbreviationClickListener {
            override fun onAbbreviationClick(
                v: View,
                info: AbbreviationInfo,
                x: Float,
                y: Float
            ) {
                abbreviationClickListener?.onAbbreviationClick(v, info, x, y)
            }
        })
    }

    /**
     * The setters only replace a field, and null is allowed. They can be called before or after
     * attachTo and take effect on the next event.
     */
    fun setAbbreviationClickListener(listener: AbbreviationClickListener?) {
        abbreviationClickListener = listener
    }

    fun setAtClickListener(listener: TextSelectionListener?) {
        atClickListener = listener
    }

    fun setCodeBlockClickListener(listener: CodeBlockClickListener?) {
        codeBlockClickListener = listener
    }

    fun setImageClickListener(listener: ExtraInfoClickListener?) {
        imageClickListener = listener
    }

    fun setMediaClickListener(listener: MediaClickListener?) {
        mediaClickListener = listener
    }

    fun setPhoneClickListener(listener: ImageClickListener?) {
        phoneClickListener = listener
    }

    fun setUrlClickListener(listener: UrlClickListener?) {
        urlClickListener = listener
    }

    companion object {
        private const val TAG = "SimpleColumnsDataAdapter"
    }
}
