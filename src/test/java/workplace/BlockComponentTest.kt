/*
 * Tests the workplace block classes against recorded callbacks. BlockComponentRenderProvider
 * mounts a block from a WPComponentBundle and reports ready, errors and destruction.
 * BlockStatusListenerImpl turns render configs into ComponentData and turns update status into
 * onStatus calls, and preload marks a block type as preloaded. Recorder turns every
 * ComponentCallback call into a short string, so each test compares the exact order of calls. Each
 * bundle's slot sits inside a parent FrameLayout and carries entity ids and a workplace trace.
 */
package workplace

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import card.CardInstanceInfo
import com.norriren.component.blockit.BlockEventCallback
import com.norriren.component.blockit.BlockitApi
import com.norriren.component.blockit.core.BlockCore
import com.ss.android.lark.appcenter.component.model.WPComponentBundle
import com.ss.android.lark.evbevex.trace.OPTrace
import com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs.ApplicationMeta
import openplatform.container.OpenPlatformContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import render.ComponentData
import share.MessageCardShareParams
import workplace.block.BlockComponentRenderProvider
import workplace.block.BlockComponentView
import workplace.block.BlockStatusListenerImpl

@RunWith(RobolectricTestRunner::class)
class BlockComponentTest {
    private class Recorder : WPComponentBundle.ComponentCallback {
        val calls = mutableListOf<String>()
        /**
         * Holds the last ComponentData passed to onDataChanged so the render-config test can read
         * its fields.
         */
        var data: ComponentData? = null
        override fun onReady() { calls += "ready" }
        override fun onError(code: String, msg: String, type: WPComponentBundle.ComponentCallback.ErrorType) { calls += "error:$type:$code" }
        override fun onProgress(progress: Double) { calls += "progress" }
        override fun onVisibilityChanged(visible: Boolean) { calls += "visible:$visible" }
        override fun onConfigChanged(shareParams: MessageCardShareParams) { calls += "config" }
        override fun onDataChanged(data: ComponentData) { this.data = data; calls += "data" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun onDestroyed() { calls += "destroyed" }
        override fun onEvent(event: String, param: String) { calls += "event:$event" }
        override fun onStatus(updateType: Int, updateBrief: String) { calls += "status:$updateType:$updateBrief" }
    }

    /**
     * A logger with mount state b1/t1 and an empty extra, shared by every bundle in this class.
     */
    private val logger = object : workplace.logging.AbstractComponentLogger(appcenter.blockit.component.ComponentMountState("b1", "t1")) {
        override fun getExtra(): String = ""
    }

    private fun bundle(recorder: Recorder): WPComponentBundle {
        val context = RuntimeEnvironment.getApplication()
        val slot = FrameLayout(context)
        FrameLayout(context).addView(slot)
        return WPComponentBundle(context, slot, recorder, logger)
            .setEntity("app1", "type1", "v1")
            .setWorkplaceTrace(OPTrace("workplace"))
    }

    @Test
    fun anEntityBlockMountsPausesAndIsDestroyedOnRelease() {
        val recorder = Recorder()
        val component = BlockComponentRenderProvider().getComponent(bundle(recorder))
        // end() finishes the mount. A block with entity ids reports ready and then hideLoading,
        // with no error.
        component.end()
        assertEquals(listOf("ready", "hideLoading"), recorder.calls)

        component.onLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // Releasing after a pause destroys the block, so destroyed is the last call.
        component.release()
        assertEquals("destroyed", recorder.calls.last())
        // A second release finds no block any more.
        component.release()
        // destroyed appears only once, so the second release sent no callback.
        assertEquals(1, recorder.calls.count { it == "destroyed" })
    }

    @Test
    fun aCreatorBlockWithoutIdFailsToLaunch() {
        val recorder = Recorder()
        // With the entity id cleared and the first mode flag set, the launch fails with type
        // LAUNCH and the invalid-param code, and ready is never sent.
        val bundle = bundle(recorder).setEntity(null, "type1", null).setModes(true, false, false, false)
        BlockComponentRenderProvider().getComponent(bundle).end()
        assertEquals(listOf("error:LAUNCH:" + BlockitApi.ERROR_INVALID_PARAM), recorder.calls)
    }

    @Test
    fun renderConfigDefaultsAndBadWorkplaceJsonIsSkipped() {
        val recorder = Recorder()
        val listener = BlockStatusListenerImpl(bundle(recorder), null)
        val core = BlockCore(OPTrace("core"))
        // A null ReadyParams gives the defaults: dark mode off and the frame shown. The core's
        // trace is also linked to the bundle's workplace trace.
        listener.onRenderConfig(null, core)
        assertFalse(recorder.data!!.darkMode)
        assertTrue(recorder.data!!.showFrame)
        assertEquals(OPTrace("workplace").tracingID, BlockitApi.getLinkedTrace(core.trace).tracingID)

        val params = BlockEventCallback.ReadyParams()
        // The darkmode and showFrame keys override the defaults, enabled is taken from the params,
        // and the nested workplace object fills config.
        params.config = JSONObject("""{"darkmode":true,"showFrame":false,"workplace":{"consoleEnable":true}}""")
        params.enabled = true
        listener.onRenderConfig(params, core)
        assertTrue(recorder.data!!.darkMode && recorder.data!!.enabled && !recorder.data!!.showFrame)
        assertTrue(recorder.data!!.config.consoleEnable)

        recorder.calls.clear()
        // consoleEnable as an array is not a boolean, so this config is skipped entirely and no
        // data callback is made.
        params.config = JSONObject("""{"workplace":{"consoleEnable":[1]}}""")
        listener.onRenderConfig(params, core)
        assertEquals(emptyList<String>(), recorder.calls)
    }

    @Test
    fun updateStatusComesFromTheBoundContainer() {
        val recorder = Recorder()
        val bundle = bundle(recorder)
        val listener = BlockStatusListenerImpl(bundle, BlockComponentView(bundle))
        // Before a container is bound there is no update status to report, so onUpdateReady sends
        // nothing.
        listener.onUpdateReady()
        assertEquals(emptyList<String>(), recorder.calls)

        val container = OpenPlatformContainer()
        // onContainerBound makes the listener read the update type and description from these
        // extras in the container's app context.
        container.appContext.putExtra("block_update_type", ApplicationMeta.UpdateType.FORCE)
        container.appContext.putExtra("block_update_description", "new")
        listener.onContainerBound(container, null, BlockCore(OPTrace("c")))
        listener.onUpdateReady()
        assertEquals(listOf("status:${ApplicationMeta.UpdateType.FORCE}:new"), recorder.calls)
    }

    @Test
    fun eachBlockTypeIsPreloadedOnce() {
        // Two instances share preloadType. Preloading finishes off the test thread, so the test
        // polls isPreloaded for up to five seconds.
        BlockComponentRenderProvider().preload(listOf(CardInstanceInfo("i1", "preloadType", "a"), CardInstanceInfo("i2", "preloadType", "a")))
        val deadline = System.currentTimeMillis() + 5000
        while (!BlockitApi.isPreloaded("preloadType") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(BlockitApi.isPreloaded("preloadType"))
    }
}
