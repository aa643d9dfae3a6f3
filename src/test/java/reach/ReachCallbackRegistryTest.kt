package reach

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReachCallbackRegistryTest {

    @Test
    fun aFinishedCallbackFiresOnceAndIsThenDropped() {
        val seen = mutableListOf<String?>()
        val version = ReachCallbackRegistry.version
        assertTrue(ReachCallbackRegistry.registerCallback(version) { seen.add(it) })

        ReachCallbackRegistry.finish("first")
        ReachCallbackRegistry.finish("second")
        ReachCallbackRegistry.cancel()

        assertEquals(listOf<String?>("first"), seen)

        assertTrue(ReachCallbackRegistry.registerCallback(ReachCallbackRegistry.version) { seen.add(it) })
        ReachCallbackRegistry.cancel()
        ReachCallbackRegistry.finish("after cancel")

        assertEquals(listOf("first", null), seen)
    }

    @Test
    fun aRegistrationWithAStaleVersionIsRefused() {
        val version = ReachCallbackRegistry.version
        ReachCallbackRegistry.cancel()
        assertFalse(ReachCallbackRegistry.registerCallback(version) { })
        assertTrue(ReachCallbackRegistry.registerCallback(version + 1) { })
        ReachCallbackRegistry.cancel()
    }
}
