/*
 * Checks TextAreaComponent as a page drives it. Before a view exists getValue answers neither
 * success nor failure. createView binds the confirm bar found in the attached ComponentContext to
 * the page. updateProps changes the value that getValue reports. After onRemove getValue fails
 * with destroyed and createView returns null.
 */
package textarea

import com.ss.android.lark.openplatform.openapi.component.nativeview.nativecomponent.textarea.v2.confirm.ConfirmBarView
import gadget.pagehost.WebAppContext
import nativecomponent.api.ComponentContext
import nativecomponent.api.JsCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextAreaComponentTest {
    private val page = WebAppContext("app-1", "page-1")
    /**
     * Put as a service into the ComponentContext given to attach; once createView has run it is
     * bound to the page.
     */
    private val confirmBar = ConfirmBarView()
    private val component = TextAreaComponent(page).apply {
        attach(ComponentContext("view-7").also { it.putService(ConfirmBarView::class.java, confirmBar) })
    }
    private val answers = mutableListOf<String>()
    private val callback = object : JsCallback {
        override fun onSuccess(result: JSONObject) { answers += result.toString() }
        override fun onFail(errorMessage: String) { answers += "fail:$errorMessage" }
    }

    @Test
    fun thePageCreatesUpdatesAndReadsItsTextArea() {
        // No view yet, so the callback is not called at all.
        component.invokeMethod("getValue", null, callback)
        assertEquals(emptyList<String>(), answers)
        val view = component.createView(RuntimeEnvironment.getApplication(), JSONObject().put("value", "hello"))
        assertSame(page, confirmBar.boundPage)
        component.updateProps(JSONObject().put("value", "bye"))
        component.invokeMethod("getValue", null, callback)
        // The answer holds the value set by updateProps, not the one passed to createView.
        assertEquals("""{"value":"bye"}""", answers.last())
        component.onRemove()
        component.invokeMethod("getValue", null, callback)
        assertEquals("fail:destroyed", answers.last())
        assertNull(component.createView(null, JSONObject()))
        assertEquals(true, view != null)
    }
}
