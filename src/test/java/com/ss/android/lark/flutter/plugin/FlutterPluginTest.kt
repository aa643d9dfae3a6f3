/*
 * Tests the Flutter plug-in and the web pages' bridge under Robolectric. The plug-in found through
 * ServiceLoader installs on its first getLKFlutter call, then reports an error naming its
 * container class. The route setting stored in shared preferences is parsed when
 * FlutterWebRouteConfig registers. A handler that throws still answers the page with its message,
 * and the container manager tracks the attached activity and then drops it on destroy.
 */
package com.ss.android.lark.flutter.plugin

import android.content.Context
import android.os.Looper
import com.norriren.framework.callback.Entity.ErrorResult
import com.norriren.framework.callback.IGetDataCallback
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.flutter.container.api.ILKFlutter
import com.ss.android.lark.flutter.dock.web.jsapi.BaseFlutterJSApiHandler
import com.ss.android.lark.flutter.dock.web.jsapi.BaseFlutterJSModel
import com.ss.android.lark.flutter.dock.web.settings.FlutterWebRouteConfig
import com.ss.android.lark.openapi.move.StringResultCallback
import com.ss.android.lark.zaltaza.base.ZaltazaFlutterPlugin
import flutter.jsapi.FlutterJsApiRequestCallback
import flutter.web.FlutterWebContainerManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Flutter plug-in: installed on first use, then loaded; and the Flutter web pages' API handlers. */
@RunWith(RobolectricTestRunner::class)
class FlutterPluginTest {
    @Test
    fun aFirstRequestInstallsThePluginThenSaysItsRuntimeCannotBeLoaded() {
        // The program finds the plug-in through the service loader (other tests may put a loader of
        // their own in front of it, so it is looked up here without one).
        val plugin = java.util.ServiceLoader.load(ZaltazaFlutterPlugin::class.java).single()
        // The lookup above needs exactly one registered implementation, since single throws
        // otherwise, and it must be this package's FlutterPlugin.
        assertTrue(plugin is FlutterPlugin)
        // Set by onError and polled by the wait loop below.
        var error: ErrorResult? = null
        plugin.getLKFlutter("test", object : IGetDataCallback<ILKFlutter> {
            override fun onError(err: ErrorResult) {
                error = err
            }

            override fun onSuccess(data: ILKFlutter?) {
                // A loaded runtime counts as a test failure.
                throw AssertionError("no Flutter runtime ships with the app")
            }
        })
        // The answer may come from a worker thread or through the main looper, so the loop
        // advances the paused main looper 50 ms at a time and also sleeps for real, giving up
        // after ten seconds.
        val until = System.currentTimeMillis() + 10_000
        while (error == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // With no error in time, error!! throws and fails the test; otherwise the message must
        // name the container class.
        assertTrue(error!!.toString(), error.toString().contains("com.ss.android.lark.flutter.container.LKFlutter"))
        // Installation holds even though loading failed.
        assertTrue(plugin.isInstalled())
    }

    @Test
    fun theRouteSettingIsParsedPerBusinessWhenTheConfigIsFirstAskedFor() {
        // Each business value is itself JSON text, so docs maps to the string
        // {"base_path":"/docs"}; commit writes it synchronously, before register reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putString(
                "flutter_web_route_patterns",
                JSONObject().put("docs", JSONObject().put("base_path", "/docs").toString()).toString(),
            ).commit()
        // Registration reads and parses the stored setting, so it must follow the write.
        FlutterWebRouteConfig.register()
        // base_path in the stored text becomes the docs entry's basePath; the !! fails the test if
        // no docs entry was parsed.
        assertEquals("/docs", FlutterWebRouteConfig.bizConfigs["docs"]!!.basePath)
    }

    /**
     * Holds the last text the handler sent back to the page.
     */
    private var result = ""

    /**
     * Throws on every request, so the test sees how the base class answers a handler failure.
     */
    private class FailingHandler : BaseFlutterJSApiHandler<BaseFlutterJSModel>() {
        override fun handleRequest(args: BaseFlutterJSModel, callback: FlutterJsApiRequestCallback?) {
            throw IllegalArgumentException("bad args")
        }
    }

    @Test
    fun aHandlerFailureAnswersThePageAndTheContainerForgetsItsActivityWhenDestroyed() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val handler = FailingHandler()
        handler.attach(controller.get())
        handler.init(null)
        // A second init with the same activity is allowed; only whether the manager holds the
        // activity is checked, not how many times it was added.
        handler.init(null)
        assertTrue(FlutterWebContainerManager.instance.activities.contains(controller.get()))

        // The answer is read right after this call, so it must arrive synchronously.
        handler.onRequest(BaseFlutterJSModel(), object : StringResultCallback {
            override fun onResult(result: String) {
                this@FlutterPluginTest.result = result
            }
        })
        // The thrown exception's message comes back as the msg field of a JSON answer.
        assertEquals("bad args", JSONObject(result).getString("msg"))

        // Destroying the activity must make the manager drop it.
        controller.pause().stop().destroy()
        assertFalse(FlutterWebContainerManager.instance.activities.contains(controller.get()))
    }
}
