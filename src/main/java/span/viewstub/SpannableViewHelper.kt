/*
 * Appends a placeholder string whose span adapts a SpanViewFactory into the ViewFactory type. The
 * placeholder range then stands for an embedded view. The passed builder is mutated and returned.
 */
package span.viewstub

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.ss.android.lark.widget.light.viewstub.ViewFactory

object SpannableViewHelper {

    @JvmStatic
    fun appendViewSpan(text: SpannableStringBuilder, viewFactory: SpanViewFactory, placeholder: String): SpannableStringBuilder {
        val stubFactory = object : ViewFactory {
            override fun createView(context: Context): View {
                return viewFactory.createView(context).also {
                    // Every created view gets WRAP_CONTENT in both dimensions, replacing any
                    // params the factory set.
                    it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }

            // A recycled view is rebound rather than recreated.
            override fun recycleView(view: View) {
                viewFactory.bindView(view)
            }
        }
        // The span covers the whole placeholder and is exclusive at both edges, so text inserted
        // at either edge is not absorbed into it.
        SpannableStringBuilder(placeholder).apply {
            setSpan(stubFactory, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let(text::append)

        return text
    }

}
