/*
 * Appends a ColumnsInfo to a SpannableBuilder as text that is drawn by an inline view, then tags
 * the same range with a TagHolder that carries the data. process records where the builder ends,
 * appends the source text through SpannableViewHelper using a view factory, and then marks that
 * range. The factory creates a ColumnsViewLinearLayout and sizes it from LightConfig when bound.
 * It also attaches a click listener that forwards clicks to the container stored in the view's
 * tag.
 */
package ui.columns.span

import android.content.Context
import android.text.Spanned
import android.view.View
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.linked.emoji.R
import com.ss.android.lark.widget.columns.entity.ColumnsInfo
import com.ss.android.lark.widget.columns.view.ColumnsViewLinearLayout
import com.ss.android.lark.widget.light.LightConfig
import com.ss.android.lark.widget.light.LightTextMarker
import com.ss.android.lark.widget.light.processor.SpanProcessor
import com.ss.android.lark.widget.light.span.TagHolder
import com.ss.android.lark.widget.listener.OnSingleClickListener
import span.viewstub.SpanViewFactory
import span.viewstub.SpannableViewHelper
import spanclick.OnColumnsClickListener
import spanclick.SpanContainer
import spannable.SpannableBuilder

/**
 * 将 ColumnsInfo 以内嵌视图 span 的形式追加到文本中
 *
 */
class ColumnsSpanHandler() : SpanProcessor<ColumnsInfo> {

    override fun process(
        context: Context,
        builder: SpannableBuilder,
        data: ColumnsInfo,
        config: LightConfig,
    ) {
        val srcStartIndex = builder.length
        // Throws if the entry has no text, because both the appended characters and the span range
        // come from it.
        val sourceText = data.text!!
        val sourceTextLength = sourceText.length
        val viewFactory = createViewFactory(context, data, config)
        SpannableViewHelper.appendViewSpan(builder, viewFactory, sourceText)
        val startIndex = srcStartIndex
        // The tagged range starts at the builder's old end, so with a length of 10 and a
        // 5-character text it covers 10 to 15.
        val endIndex = sourceTextLength + srcStartIndex
        builder.setSpan(TagHolder(data, sourceText), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun createViewFactory(
        context: Context,
        data: ColumnsInfo,
        config: LightConfig,
    ): SpanViewFactory {
        return ColumnsViewFactory(config, context, data)
    }

    private class ColumnsViewFactory(
        private val config: LightConfig,
        private val context: Context,
        private val info: ColumnsInfo,
    ) : SpanViewFactory, LightTextMarker {
        override fun createView(context: Context): View {
            return ColumnsViewLinearLayout(context)
        }

        override fun bindView(view: View) {
            view as ColumnsViewLinearLayout
            // A positive position takes priority, so 321 gives a width of 320 dp; otherwise
            // maxWidth is converted from pixels to dp.
            val totalWidthDp = if (config.position > 0) {
                config.position - 1
            } else {
                UIUtils.px2dp(context, config.maxWidth)
            }
            view.setColumnsInfo(info, totalWidthDp, null)
            view.setOnClickListener(ColumnsClickListener(view, info))
        }

        private class ColumnsClickListener(
            private val view: ColumnsViewLinearLayout,
            private val info: ColumnsInfo,
        ) : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val tagObject = view.getTag(R.id.tag_span_container_view)
                // Clicks are forwarded only when the view's tag holds an object that is both a
                // SpanContainer and a View; any other tag is ignored.
                if (tagObject is SpanContainer && (tagObject is View)) {
                    (tagObject as OnColumnsClickListener).onColumnsClick(tagObject, info)
                }
            }
        }
    }
}
