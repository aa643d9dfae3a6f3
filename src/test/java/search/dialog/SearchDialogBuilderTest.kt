/*
 * Checks SearchDialogBuilder when opened from the launcher's screen list and when built directly.
 * The launcher path shows a UDDialog whose controller is a SearchContentView, with its hint and
 * the primary and secondary button texts. The built dialog passes each text change to the input
 * listener and asks the validator before it submits. The primary button submits the text,
 * dismisses the dialog and clears the field.
 */
package search.dialog

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.edittext.UDEditText
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchDialogBuilderTest {
    /**
     * A fully set-up launcher activity hosts the dialogs.
     */
    private val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    @Test
    fun launcherOpensTheSearchDialogWithItsTitleHintAndActions() {
        Screens.all.first { it.title == "SearchDialogBuilder" }.open(activity)
        // Idling the main looper runs posted work, so the dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as UDDialog
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertEquals("Search by name", (dialog.getController() as SearchContentView).getEditText()!!.hint.toString())
        assertEquals("Search", (root.findViewById<View>(R.id.ud_dialog_btn_primary) as android.widget.TextView).text.toString())
        assertEquals("Cancel", (root.findViewById<View>(R.id.ud_dialog_btn_secondary) as android.widget.TextView).text.toString())
    }

    @Test
    fun typedTextGoesToTheListenersAndIsSubmittedOnlyOnceTheValidatorLetsIt() {
        val changes = ArrayList<String>()
        val submitted = ArrayList<String>()
        var allowSubmit = false
        // The validator receives whether this is a submit: non-submit checks always pass, and a
        // submit passes only once allowSubmit is true.
        val builder = SearchDialogBuilder(activity)
            .setInputListener(object : SearchDialogBuilder.InputChangeListener {
                override fun onInputChanged(text: CharSequence, editText: UDEditText) {
                    changes.add(text.toString())
                }
            })
            .setSubmitListener(object : SearchDialogBuilder.TextSubmitListener {
                override fun onSubmit(text: String) {
                    submitted.add(text)
                }
            })
            .setValidator { isSubmit -> !isSubmit || allowSubmit }
            .setDismissOnAction(true)
            .setClearOnDismiss(true)
            .addPrimaryActionRes(R.string.search_dialog_search)
        val dialog = builder.show()
        val editText = builder.editText!!

        editText.setText("roadmap")
        assertEquals(listOf("roadmap"), changes)
        // The search IME action is a submit attempt; the validator refuses it, so nothing is
        // submitted and the dialog stays open.
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(submitted.isEmpty())
        assertTrue(dialog.isShowing)

        allowSubmit = true
        // With allowSubmit true, the primary button submits the text and dismisses the dialog, and
        // clearOnDismiss empties the field.
        dialog.window!!.decorView.findViewById<View>(R.id.ud_dialog_btn_primary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("roadmap"), submitted)
        assertFalse(dialog.isShowing)
        assertEquals("", editText.text.toString())
    }
}
