/*
 * Runs the clipboard and loading bridge methods through call. call invokes handle with a readable
 * map and returns what the callback got, or null if it was never called. Each method needs a
 * registered context first. The loading tests count ProgressBar children of the activity's content
 * view to see the spinner come and go, and answers carry code 1 for success and 0 for failure.
 */
package prideria

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.widget.ProgressBar
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CcmBridgeMethodsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Any platform type will do, so the first value is taken.
     */
    private val type = XBridgePlatformType.values().first()

    private fun call(method: com.bytedance.ies.xbridge.bridgeInterfaces.XCoreBridgeMethod, params: Map<String, Any>): Map<String, Any>? {
        var answer: Map<String, Any>? = null
        // The callback stores its map in answer; if handle returns without calling it, null comes
        // back.
        method.handle(XReadableMap(params), XBridgeMethod.Callback { answer = it }, type)
        return answer
    }

    private fun spinners(activity: Activity): Int {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content view are counted.
        return (0 until content.childCount).count { content.getChildAt(it) is ProgressBar }
    }

    // Job: "ccm.setPrimaryClip" puts the page's text on the clipboard through the registered
    // clipboard helper and answers success; without text or a context it does not answer.
    @Test
    fun setPrimaryClipCopiesThePagesText() {
        val method = CcmSetPrimaryClipMethod()
        // No context is registered yet, so no answer comes.
        assertNull(call(method, mapOf("data" to "hello")))
        method.registerContext(Context::class.java, context)
        // Empty data gets no answer even with a context.
        assertNull(call(method, mapOf("data" to "")))

        val answer = call(method, mapOf("data" to "hello"))!!
        assertEquals(1, answer["code"])
        assertEquals(mapOf("isSuccess" to true), answer["data"])
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    // Job: "ccm.showLoading" and "ccm.hideLoading" put a spinner over the page and take it off;
    // a context that is no page is answered with failure code 0.
    @Test
    fun loadingShowsOverThePageOnly() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val show = CcmShowLoadingMethod().apply { registerContext(Context::class.java, activity) }
        assertEquals(1, call(show, emptyMap())!!["code"])
        // A second show still leaves one spinner, so shows do not stack.
        call(show, emptyMap())
        assertEquals(1, spinners(activity))
        val hide = CcmHideLoadingMethod().apply { registerContext(Context::class.java, activity) }
        assertEquals(1, call(hide, emptyMap())!!["code"])
        assertEquals(0, spinners(activity))

        // The application context is not an activity, so show answers with code 0.
        val notAPage = CcmShowLoadingMethod().apply { registerContext(Context::class.java, context) }
        assertEquals(0, call(notAPage, emptyMap())!!["code"])
        controller.pause().stop().destroy()
    }
}
