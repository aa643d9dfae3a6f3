/*
 * Drives SheetNumKeyboardHandler by pressing keys on a SheetNumKeyboardView whose action listener
 * the handler uses. Until setEditable is called, keys are dropped. After that, every key first
 * reports onKeyInput and then edits the text at the selection, and special codes also call their
 * own callback. The second test covers the sign key on empty text.
 */
package sheet.keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import org.robolectric.RuntimeEnvironment
import com.bytedance.ee.bear.sheet.inputbar.subpanel.SheetNumKeyboardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetNumKeyboardHandlerTest {

    private class KeyboardUnderTest(context: Context) : SheetNumKeyboardView(context, null) {
        /**
         * Calls the view's action listener directly, as a real key press would.
         */
        fun press(code: Int) = onKeyboardActionListener.onKey(code, intArrayOf(code))
    }

    private val events = mutableListOf<String>()
    private val callback = object : SheetNumKeyboardHandler.Callback {
        override fun onNext() { events += "next" }
        override fun onDone() { events += "done" }
        override fun onCommaInserted() { events += "comma" }
        override fun onPercentInserted() { events += "percent" }
        override fun onCurrencyInserted() { events += "currency" }
        override fun onSignToggled() { events += "sign" }
        override fun onKeyInput() { events += "key" }
    }

    private fun editable(text: String, start: Int, end: Int = start): Editable =
        SpannableStringBuilder(text).also { Selection.setSelection(it, start, end) }

    @Test
    fun keysEditTheTextAtTheSelection() {
        val view = KeyboardUnderTest(RuntimeEnvironment.getApplication())
        val handler = SheetNumKeyboardHandler(view, callback)

        // no editable yet: keys are dropped
        view.press('1'.code)
        assertEquals(emptyList<String>(), events)

        // The cursor sits between 1 and 2, so typing 5 gives 152.
        val text = editable("12", 1)
        handler.setEditable(text)
        view.press('5'.code)
        assertEquals("152", text.toString())

        // 1004 toggles a leading minus and reports sign; a second press removes it.
        view.press(1004)
        assertEquals("-152", text.toString())
        view.press(1004)
        assertEquals("152", text.toString())

        // A reversed selection from 3 to 1 still deletes the range 52, leaving 1.
        Selection.setSelection(text, 3, 1)
        view.press(Keyboard.KEYCODE_DELETE)
        assertEquals("1", text.toString())
        Selection.setSelection(text, 0)
        // Delete at the start has nothing before it, so the text is unchanged, though the key is
        // still reported.
        view.press(Keyboard.KEYCODE_DELETE)
        assertEquals("1", text.toString())

        // 1001 inserts the currency sign at the cursor and reports currency.
        view.press(1001)
        assertEquals("$1", text.toString())
        view.press(1007)
        // Each press after setEditable adds key and then its own event; 1007 ends the list with
        // done.
        assertEquals(listOf("key", "key", "sign", "key", "sign", "key", "key", "key", "currency", "key", "done"), events)
    }

    @Test
    fun theSignKeyOnAnEmptyFieldTypesAMinus() {
        val view = KeyboardUnderTest(RuntimeEnvironment.getApplication())
        val handler = SheetNumKeyboardHandler(view, callback)
        val text = editable("", 0)
        handler.setEditable(text)
        // With no digits to sign, the key types a lone minus.
        view.press(1004)
        assertEquals("-", text.toString())
    }
}
