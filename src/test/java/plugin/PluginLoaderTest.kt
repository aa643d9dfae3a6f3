/*
 * Checks how PluginLoader loads a plugin through a host-supplied service. An available plugin is
 * loaded async first and, once that succeeds, loaded sync; an unavailable one is loaded sync
 * directly. A loaded flag shared by all loader instances turns later loads into failures, so
 * resetLoaded clears it by reflection after each test. The fake service calls the listener inside
 * loadPluginAsync, so every outcome is recorded before load returns.
 */
package plugin

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PluginLoaderTest {

    /** The plugin service the host hands in: records the loads, answers async loads as told. */
    private class RecordingService(private val available: Boolean, private val asyncOk: Boolean,
                                   private val syncOk: Boolean = true) : PluginService2 {
        /**
         * Records each call as "async:" or "sync:" plus the plugin name, so tests can assert both
         * which loads ran and in what order.
         */
        val loads = mutableListOf<String>()
        override fun getPluginPackage() = "com.example.map"
        override fun loadPlugin(ctx: Context?, pluginName: String): Boolean {
            loads.add("sync:$pluginName")
            return syncOk
        }
        override fun isPluginAvailable(pluginName: String) = available
        override fun loadPluginAsync(ctx: Context?, pluginName: String, isAsyncHide: Boolean, listener: PluginLoadListener) {
            loads.add("async:$pluginName")
            if (asyncOk) listener.onSuccess() else listener.onFail()
        }
    }

    private class Results : PluginLoadListener {
        val seen = mutableListOf<String>()
        override fun onSuccess() { seen.add("success") }
        override fun onFail() { seen.add("fail") }
    }

    @After
    fun resetLoaded() {
        // The field is set with a null receiver, so it is static; without this reset a successful
        // load in one test would make the next test's loads fail.
        PluginLoader::class.java.getDeclaredField("loaded").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test
    fun availablePluginLoadsAsyncThenSyncAndLaterLoadsFail() {
        val service = RecordingService(available = true, asyncOk = true)
        val first = Results()
        PluginLoader(null, service).load(first)
        assertEquals(listOf("async:com.example.map", "sync:com.example.map"), service.loads)
        assertEquals(listOf("success"), first.seen)

        val again = Results()
        // The loaded flag from the first load carries over to a fresh loader and service, so this
        // load reports fail even though its direct load would succeed.
        PluginLoader(null, RecordingService(available = false, asyncOk = true)).load(again)
        assertEquals(listOf("fail"), again.seen)
    }

    @Test
    fun unavailablePluginLoadsDirectlyAndFailedAsyncLeavesItUnloaded() {
        val failing = RecordingService(available = true, asyncOk = false)
        val failed = Results()
        PluginLoader(null, failing).load(failed)
        assertEquals(listOf("fail"), failed.seen)
        // When the async load fails, no sync load follows.
        assertEquals(listOf("async:com.example.map"), failing.loads)

        val direct = RecordingService(available = false, asyncOk = false)
        val ok = Results()
        PluginLoader(null, direct).load(ok)
        assertEquals(listOf("sync:com.example.map"), direct.loads)
        assertEquals(listOf("success"), ok.seen)
    }

    @Test
    fun aDirectLoadThatFailsIsReportedAndLeavesItUnloaded() {
        val failed = Results()
        // A failing direct load must not set the loaded flag, which the next loader's success in
        // this test proves.
        PluginLoader(null, RecordingService(available = false, asyncOk = false, syncOk = false)).load(failed)
        val ok = Results()
        PluginLoader(null, RecordingService(available = false, asyncOk = false)).load(ok)
        assertEquals(listOf("fail"), failed.seen)
        assertEquals(listOf("success"), ok.seen)
    }

    @Test
    fun noServiceAndNoPluginClassFails() {
        val results = Results()
        // With a null service the listener still hears exactly one fail.
        PluginLoader(null, null).load(results)
        assertEquals(listOf("fail"), results.seen)
    }
}
