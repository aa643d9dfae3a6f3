/*
 * Checks that appendViewSpan appends the placeholder text and covers exactly that text with one
 * ViewFactory span, exclusive at both ends. The span builds its view from the given factory, with
 * the width reset to wrap content. It passes the view to the factory's bindView only when the view
 * is recycled.
 */
package span.viewstub

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.widget.light.viewstub.ViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableViewHelperTest {

    @Test
    fun theViewSpanCoversThePlaceholderAndBindsOnRecycle() {
        // Collects every view passed to bindView, so the test can see when binding happens and how
        // often.
        val bound = mutableListOf<View>()
        val factory = object : SpanViewFactory {
            override fun createView(context: Context) = View(context).apply {
                layoutParams = ViewGroup.LayoutParams(10, 10)
            }
            override fun bindView(view: View) { bound += view }
        }
        val text = SpannableStringBuilder("hello ")
        SpannableViewHelper.appendViewSpan(text, factory, "[v]")

        assertEquals("hello [v]", text.toString())
        val span = text.getSpans(0, text.length, ViewFactory::class.java).single()
        // "hello " is 6 characters long, so the three-character placeholder runs from 6 to 9.
        assertEquals(6, text.getSpanStart(span))
        assertEquals(9, text.getSpanEnd(span))
        // Exclusive at both ends, the span does not grow when text is inserted at either edge of
        // the placeholder.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, text.getSpanFlags(span))

        val view = span.createView(RuntimeEnvironment.getApplication())
        // The factory set a width of 10, but the span's view comes back with WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.width)
        span.recycleView(view)
        // bound holds exactly this view, so createView did not bind it and recycleView bound it
        // once.
        assertSame(view, bound.single())
    }
}
