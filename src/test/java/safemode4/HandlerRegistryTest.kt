/*
 * Tests handlers looked up by name in `HandlerRegistry`. `DeleteSpecialFile` reads JSON with a
 * path, an optional comparison operator and a size; it deletes the file or directory and returns
 * its path when the comparison holds, and otherwise returns null. `NotifyBiz` passes `info` to the
 * plugin registered under `bizName` in `SettingsManager.plugins` and returns its input. An unknown
 * name gives no handler.
 */
package safemode4

import com.norriren.component.safemode.v2.settings.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zenroza.ZenroZa
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HandlerRegistryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Builds the handler's JSON; a null operator is written as JSON null, not as a string.
     */
    private fun delete(file: File, operator: String?, size: Long): String? =
        HandlerRegistry.findHandler("DeleteSpecialFile")!!.handle(
            """{"filePath":"${file.path}","operator":${operator?.let { "\"$it\"" }},"fileSize":$size}"""
        )

    @Test
    fun deleteSpecialFileDeletesOnlyWhenTheSizeTestPasses() {
        val file = tmp.newFile("big").apply { writeBytes(ByteArray(10)) }
        // The file has 10 bytes, so "lt 10" fails and nothing is deleted, while "ge 10" holds and
        // deletes it.
        assertNull(delete(file, "lt", 10))
        assertTrue(file.exists())
        assertEquals(file.path, delete(file, "ge", 10))
        assertFalse(file.exists())
    }

    @Test
    fun deleteSpecialFileSumsADirectoryAndDeletesWithoutOperator() {
        val dir = tmp.newFolder("d")
        File(dir, "a").writeBytes(ByteArray(4))
        File(dir, "b").writeBytes(ByteArray(4))
        // A directory's size is the sum of its files, 4 + 4 = 8. An unknown operator deletes
        // nothing, and "EQ" in capitals still matches.
        assertNull(delete(dir, "unknown", 8))
        assertEquals(dir.path, delete(dir, "EQ", 8))
        val other = tmp.newFile("other")
        // With no operator the file is deleted whatever its size; a second call finds it gone and
        // returns null.
        assertEquals(other.path, delete(other, null, 0))
        assertNull(delete(other, null, 0))
        // Input that is not JSON gives null instead of throwing.
        assertNull(HandlerRegistry.findHandler("DeleteSpecialFile")!!.handle("not json"))
    }

    @Test
    fun notifyBizHandsTheInfoToThePlugin() {
        val plugin = object : ZenroZa {
            override var key: String = ""
        }
        // The plugin map is shared, so `finally` removes the entry even if an assertion fails.
        SettingsManager.plugins["biz"] = plugin
        try {
            val json = """{"bizName":"biz","info":"clear-cache"}"""
            assertEquals(json, HandlerRegistry.findHandler("NotifyBiz")!!.handle(json))
            assertEquals("clear-cache", plugin.key)
            assertNull(HandlerRegistry.findHandler("NoSuchAction"))
        } finally {
            SettingsManager.plugins.remove("biz")
        }
    }
}
