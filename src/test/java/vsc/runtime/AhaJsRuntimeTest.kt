/*
 * Tests AhaJsRuntime in remote-debugging mode against a local TinyWebSocketServer. Each test
 * points the runtime config's socketUrl at the server and starts the main JS load through a loader
 * whose latches record start and finish. The runtime's frames are read with server.next() and
 * answered with server.send(). What the runtime shows on screen is found by searching the
 * activity's TextViews. Teardown releases the runtime, closes the server and clears socketUrl, so
 * later tests start from an empty config, and then destroys the activity.
 */
package vsc.runtime

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.ss.android.lark.gadget.lifecycle.launch.launchschedule.LaunchScheduleCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtimeconfig.RuntimeConfigProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AhaJsRuntimeTest {
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity: Activity = controller.get()
    private val server = TinyWebSocketServer()
    /**
     * Kept in a field so that teardown releases the runtime even when a test fails partway.
     */
    private var runtime: AhaJsRuntime? = null

    /**
     * The initWorker message sent to the debugger carries the app id "cli_debug". No services or
     * extras are offered.
     */
    private val appContext = object : IAppContext {
        override fun getApplicationContext(): Context = activity.applicationContext
        override fun getCurrentActivity(): Activity = activity
        override fun getAppId(): String = "cli_debug"
        override fun <T : Any?> findServiceByInterface(serviceInterface: Class<T>?): T? = null
        override fun getExtra(key: String?): Any? = null
    }

    @After
    fun close() {
        runtime?.release()
        server.close()
        RuntimeConfigProvider.getInstance().socketUrl = null
        controller.pause().stop().destroy()
    }

    /**
     * Polls for up to five seconds and idles the main looper on each pass. Queued main-thread work
     * therefore runs before the view tree is searched.
     */
    private fun shows(text: String): Boolean {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (find(activity.window.decorView, text)) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Searches depth first and needs an exact text match on a TextView.
     */
    private fun find(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { find(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Each callback counts down its latch, so the test can wait on load start and load finish
     * separately.
     */
    private fun loader(started: CountDownLatch, finished: CountDownLatch) = object : LaunchScheduleCallback {
        override fun onLoadStart() = started.countDown()
        override fun onLoadFinish() = finished.countDown()
    }

    // Job: the runtime connects to the remote debugger, starts its worker with the app's props,
    // answers its bridge calls with the API's result, sends invoke results back through the
    // callback, and shows the debugger's pause.
    @Test
    fun remoteDebuggerDrivesTheBridge() {
        RuntimeConfigProvider.getInstance().socketUrl = server.url
        val runtime = AhaJsRuntime(appContext).also { runtime = it }
        // The echo API doubles x, so a call with x 21 must come back as 42.
        runtime.getBridgeModule().registerApi("echo") { params -> JSONObject().put("x", params.getInt("x") * 2) }
        val started = CountDownLatch(1)
        val finished = CountDownLatch(1)
        runtime.loadMainJs(loader(started, finished))

        // The first frame the runtime sends must be initWorker.
        val init = JSONObject(server.next()!!)
        assertEquals("initWorker", init.getString("name"))
        assertEquals("cli_debug", init.getJSONObject("data").getString("appId"))
        // The load finishes once the debugger is connected.
        assertTrue(finished.await(5, TimeUnit.SECONDS))
        assertTrue(shows("Remote debugging connected"))

        // The params field is itself a JSON string, and callbackId 7 must be echoed in the reply.
        server.send("""{"name":"call","event":"echo","params":"{\"x\":21}","callbackId":7}""")
        val reply = JSONObject(server.next()!!)
        assertEquals(7, reply.getInt("callbackId"))
        assertEquals(42, JSONObject(reply.getString("result")).getInt("x"))

        server.send("""{"name":"invoke","event":"missing","params":"{}","callbackId":8}""")
        // An invoke of an unregistered API produces two frames in no fixed order, so each is
        // picked by its name. The subscribeHandler frame carries callback 8 with the failure
        // message, and the invoke reply has an empty result.
        val messages = listOf(JSONObject(server.next()!!), JSONObject(server.next()!!))
        val callback = messages.single { it.optString("name") == "subscribeHandler" }
        assertEquals(8, callback.getInt("callbackId"))
        assertEquals("missing:fail api not supported", JSONObject(callback.getString("data")).getString("errMsg"))
        assertEquals("", messages.single { it.optString("name") == "invoke" }.getString("result"))

        // An inspector paused event makes the runtime show the pause notice.
        server.send("""{"name":"inspector","event":"paused"}""")
        assertTrue(shows("Paused in the debugger"))
    }

    // Without a debugger to reach the runtime marks the load failed and says so; releasing it
    // frees a main JS load still waiting for the socket.
    @Test
    fun unreachableDebuggerFailsAndReleaseEndsTheWait() {
        // Closing the server first leaves the url pointing at a closed port, so the connection
        // fails.
        server.close()
        RuntimeConfigProvider.getInstance().socketUrl = server.url
        val runtime = AhaJsRuntime(appContext).also { runtime = it }
        val started = CountDownLatch(1)
        val finished = CountDownLatch(1)
        runtime.loadMainJs(loader(started, finished))

        assertTrue(shows("Remote debugging could not connect"))
        // The test expects a status of 1 after the failed connection.
        assertEquals(1, runtime.getStatus())
        assertTrue(started.await(5, TimeUnit.SECONDS))
        // The load started but has not finished, because it is still waiting for the socket.
        assertEquals(1L, finished.count)
        runtime.release()
        // Release ends the wait and finishes the load.
        assertTrue(finished.await(5, TimeUnit.SECONDS))
    }
}
