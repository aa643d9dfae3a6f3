/*
 * Tests a renderer for a tool result card. createView makes the card; bind fills its header from
 * tool name and status and its content from the message's markdown; release clears the text. While
 * the result is running, a typing mark is appended and code blocks get a monospace span. A header
 * tap toggles folding and passes the bound data to the listener.
 */
package syvevel

import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import com.ss.android.lark.LarkApplication
import com.valreria.evdanix.chat.standarduikit.syvevel.view.SyveVelResultView
import com.valreria.im.bean.message.Message
import im.computeruse.SyveVelResultVMData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyveVelRendererTest {

    // Job: a running computer-use tool result shows its card (tool and state), its markdown with the
    // code in monospace and the typing mark; a tap on the header folds it and tells the listener.
    @Test
    fun runningToolResultRendersAndFoldsOnTap() {
        val renderer = SyveVelRenderer(LarkApplication.instance)
        val card = renderer.createView() as SyveVelResultView
        val message = Message().apply { senderId = "bot-1"; content = "Ran it:\n```sh\nls -l\n```\ndone" }
        var tapped: SyveVelResultVMData? = null
        // The last argument is null here and true in the next test, where the card starts folded.
        val data = SyveVelResultVMData("d1", message, "terminal", SyveVelResultVMData.STATUS_RUNNING, 0, null, null)
        renderer.bind(data) { tapped = it }

        assertEquals("terminal · Running", card.header.text.toString())
        val text = (card.content.getChildAt(0) as TextView).text as Spanned
        // The fence lines are dropped from the shown text, and the typing mark follows the last
        // word.
        assertEquals("Ran it:\nls -l\ndone▍", text.toString())
        // Exactly one monospace span covers the code line and nothing else.
        val code = text.getSpans(0, text.length, TypefaceSpan::class.java).single()
        assertEquals("ls -l", text.subSequence(text.getSpanStart(code), text.getSpanEnd(code)).toString())
        assertEquals(View.VISIBLE, card.content.visibility)

        card.header.performClick()
        assertEquals(View.GONE, card.content.visibility)
        assertSame(data, tapped)

        // After release the content's text view is emptied but stays in the card.
        renderer.release()
        assertEquals("", (card.content.getChildAt(0) as TextView).text.toString())
    }

    // A finished result that starts folded shows no typing mark and stays folded.
    @Test
    fun finishedFoldedResult() {
        val renderer = SyveVelRenderer(LarkApplication.instance)
        val card = renderer.createView() as SyveVelResultView
        val message = Message().apply { senderId = "bot-1"; content = "ok" }
        // With no tool name, the header shows the status alone, without the separator.
        renderer.bind(SyveVelResultVMData("d2", message, null, SyveVelResultVMData.STATUS_DONE, 0, null, true), null)
        assertEquals("Done", card.header.text.toString())
        assertEquals(View.GONE, card.content.visibility)
        assertTrue((card.content.getChildAt(0) as TextView).text.toString() == "ok")
    }
}
