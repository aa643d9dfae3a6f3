/*
 * Tests RouteHandlerFactory.send. Given an activity class name and interceptors, it returns a
 * handler whose dispatch runs the interceptors and then starts that activity. The request's uri
 * goes in as the intent data, and the callback completes with 200. An interceptor that completes
 * the request ends it with its own status and starts nothing. A target that is not a class name
 * gives no handler.
 */
package weakref

import android.net.Uri
import app.callback12.CompletionCallback
import app.router3.Interceptor2
import com.ss.android.lark.LauncherActivity
import nav.router.UriRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteHandlerFactoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps the last status reported, recording a cancel as -1.
     */
    private class Result : CompletionCallback {
        var status: Int? = null
        override fun onComplete(status: Int) { this.status = status }
        override fun onCancel() { status = -1 }
    }

    /**
     * Null makes the interceptor cancel and a number makes it complete. As the first test shows,
     * cancelling lets the request go on, while completing ends it with that status.
     */
    private fun interceptor(finishWith: Int?) = object : Interceptor2 {
        override fun intercept(request: UriRequest, callback: CompletionCallback) {
            if (finishWith == null) callback.onCancel() else callback.onComplete(finishWith)
        }
    }

    @Test
    fun anActivityNameRoutesThroughItsInterceptorsToTheActivity() {
        val handler = RouteHandlerFactory.send(LauncherActivity::class.java.name, interceptor(null), interceptor(null))!!
        val result = Result()
        handler.dispatch(UriRequest(app, Uri.parse("app://main/launcher")), result)
        assertEquals(200, result.status)
        // The shadow application hands back the intent the dispatch started.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, started.component!!.className)
        assertEquals("app://main/launcher", started.dataString)
    }

    @Test
    fun anInterceptorThatFinishesTheRequestStopsItAndOtherTargetsGiveNoHandler() {
        val handler = RouteHandlerFactory.send(LauncherActivity::class.java.name, interceptor(null), interceptor(403))!!
        val result = Result()
        handler.dispatch(UriRequest(app, Uri.parse("app://main/launcher")), result)
        assertEquals(403, result.status)
        // The second interceptor ended the request with 403, so no activity was started.
        assertNull(shadowOf(app).nextStartedActivity)

        assertNull(RouteHandlerFactory.send(42))
    }
}
