/*
 * Checks that TextViewMarker.appendAsterisk turns a TextView's text into a Spanned with a trailing
 * asterisk coloured by a single ForegroundColorSpan.
 */
package ui.text

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewMarkerTest {

    @Test
    fun aRequiredFieldGetsADangerColouredAsterisk() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.text = "Title"
        TextViewMarker.appendAsterisk(view)

        val text = view.text as Spanned
        assertEquals("Title*", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span starts at 5, the length of "Title", so it begins right after the original text.
        assertEquals(5, text.getSpanStart(span))
        assertEquals(Color.parseColor("#F54A45"), span.foregroundColor)
    }
}
