/*
 * Checks the plugin registry's register, lookup and detach by name, using a plugin that counts its
 * onDetach calls.
 */
package pluginregistry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bytedance.ee.bear.browser.plugin.PluginHost

class PluginRegistryTest {

    private class CountingPlugin : BrowserPlugin {
        var detached = 0
        override fun onAttachToHost(host: PluginHost) {}
        override fun onDetach() { detached++ }
    }

    @Test
    fun detachRemovesThePluginAndTellsItOnce() {
        val first = CountingPlugin()
        val second = CountingPlugin()
        PluginRegistry.register("share", first)
        // Registering under a taken name replaces the earlier plugin without detaching it.
        PluginRegistry.register("share", second)
        assertSame(second, PluginRegistry.getPlugin("share"))
        assertTrue(PluginRegistry.detachPlugin("share"))
        assertEquals(0, first.detached)
        assertEquals(1, second.detached)
        assertNull(PluginRegistry.getPlugin("share"))
        // A second detach finds nothing, returns false and calls no plugin again; PluginRegistry
        // is an object, so this test leaves the share name empty for any later user.
        assertFalse(PluginRegistry.detachPlugin("share"))
        assertEquals(1, second.detached)
    }
}
