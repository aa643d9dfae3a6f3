package todo.dialog

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.bytedance.ee.bear.browser.BrowserWeb
import com.norriren.component.universe_design.checkbox.UDCheckBox
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.chameleon.JsbHandler
import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIError
import com.ss.android.lark.todo.impl.flutterweb.bridge.TodoJsbPlugin
import com.ss.android.lark.todo.impl.flutterweb.bridge.dialog.ShowDialogResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShowDialogModuleTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val results = mutableListOf<Any?>()
    /**
     * Successes and errors both go into results, in call order, so an error answer would also show
     * up in the assertion.
     */
    private val callback = object : JsbResponseCallback {
        override fun onSuccess(result: Any?) {
            results += result
        }

        override fun onError(error: LKAPIError) {
            results += error
        }
    }

    /** The task pages' dialog API, as a page hosted in the launcher calls it. */
    private fun showDialog(): JsbHandler<*> {
        // The order matters: the WebView is supplied first, then the activity is attached, then
        // handlers are created. single() fails unless exactly one handler has this API name.
        val plugin = TodoJsbPlugin()
        val webView = WebView(activity)
        plugin.onWebViewCreated(object : BrowserWeb {
            override fun getWebView(): WebView = webView
            override fun getWebViewId(): String = "todo_task_center"
        })
        plugin.attachTo(activity)
        return plugin.createHandlers().single { it.apiName == "biz.todo.showDialog" }
    }

    /**
     * Index 0 is the primary OK action and index 1 is the secondary Cancel action, and the answer
     * reports the index of the button clicked.
     */
    private val actions = """[{"type":"primary","text":"OK"},{"type":"secondary","text":"Cancel"}]"""

    /**
     * Searches the view tree depth first and returns the first view of the type, or null if there
     * is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Robolectric's record of the most recently shown dialog.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun aNormalDialogAnswersTheIndexOfTheActionClicked() {
        showDialog().handle("""{"type":"normal","title":"Leave?","actionList":$actions}""", callback)
        latestDialog().findViewById<View>(R.id.ud_dialog_btn_secondary).performClick()
        // The secondary button answers index 1, with no input text and no checkbox state.
        assertEquals(listOf(ShowDialogResult(1, null, null)), results)
    }

    @Test
    fun anInputDialogAnswersTheTextAsEditedOrAsGiven() {
        // Clicking without editing answers the original value, not the placeholder.
        showDialog().handle("""{"type":"input","originInputValue":"Old name","inputPlaceholder":"Name","actionList":$actions}""", callback)
        latestDialog().findViewById<View>(R.id.ud_dialog_btn_primary).performClick()
        showDialog().handle("""{"type":"input","originInputValue":"Old name","actionList":$actions}""", callback)
        val dialog = latestDialog()
        // The input field has no known id, so it is found by its type.
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("New name")
        dialog.findViewById<View>(R.id.ud_dialog_btn_primary).performClick()
        assertEquals(listOf(ShowDialogResult(0, "Old name", null), ShowDialogResult(0, "New name", null)), results)
    }

    @Test
    fun theDeleteListDialogAnswersWhetherItsBoxWasTicked() {
        showDialog().handle("""{"type":"biz_delete_task_list","title":"Delete list?","actionList":$actions}""", callback)
        val dialog = latestDialog()
        // One click ticks the box, so the answer carries true.
        find(dialog.window!!.decorView, UDCheckBox::class.java)!!.performClick()
        dialog.findViewById<View>(R.id.ud_dialog_btn_primary).performClick()
        assertEquals(listOf(ShowDialogResult(0, null, true)), results)
    }

    @Test
    fun anUnknownDialogTypeShowsNothingAndNeverAnswers() {
        // "toast" is not a dialog type the handler knows, so nothing is shown and the callback is
        // never called, leaving the page with no answer.
        showDialog().handle("""{"type":"toast","actionList":$actions}""", callback)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<Any?>(), results)
    }
}
