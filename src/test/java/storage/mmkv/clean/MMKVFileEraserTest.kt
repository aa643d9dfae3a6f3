/*
 * Checks the MMKV eraser through CleanEngine, which is built with only MMKVFileEraserFactory, so
 * every resource it cleans goes to that eraser. A resource naming a store plus whitelisted keys is
 * erased down to those keys. A resource without a whitelist removes the store's files outright.
 * The tests write real MMKV stores and then read them back or check the files under MMKV's root
 * folder.
 */
package storage.mmkv.clean

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.obralix.lark.platform.component.storage.clean.CleanEngine
import com.obralix.lark.platform.component.storage.clean.resource.ValueType
import com.ss.android.lark.storage.kv.mmkv.clean.MMKVFileResource
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageKeys
import whitelist.WhitelistKey

@RunWith(RobolectricTestRunner::class)
class MMKVFileEraserTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val engine = CleanEngine(listOf(MMKVFileEraserFactory()))

    // Job: the clean engine erases an MMKV store with the eraser its factory gives, keeping only
    // the whitelisted keys with their values (a key kept under its alternate name as text).
    @Test
    fun erasingKeepsOnlyWhitelistedKeys() {
        val store = MMKV.mmkvWithID("erase_keep")
        store.putInt("count", 3)
        store.putBoolean("flag", true)
        // This value sits under the alternate key from StorageKeys and is stored as text, while
        // its whitelist entry below declares INT.
        store.putString(StorageKeys.altKey("name"), "kept")
        store.putString("junk", "gone")

        val result = engine.clean(context, MMKVFileResource("erase_keep", listOf(
            WhitelistKey("count", ValueType.INT),
            WhitelistKey("flag", ValueType.BOOLEAN),
            WhitelistKey("name", ValueType.INT),
            WhitelistKey("missing", ValueType.LONG)
        )))

        assertTrue(result.success)
        assertEquals(3, store.getInt("count", 0))
        assertTrue(store.getBoolean("flag", false))
        assertEquals("kept", store.getString(StorageKeys.altKey("name"), null))
        assertFalse(store.containsKey("junk"))
        assertFalse(store.containsKey("missing"))
        // No .bak file is left beside the store after erasing.
        assertFalse(File(MMKV.getRootDir(), "erase_keep.bak").exists())
    }

    // Branch: a store without whitelisted keys is deleted as files.
    @Test
    fun storeWithoutWhitelistIsDeleted() {
        MMKV.mmkvWithID("erase_all").putString("a", "b")
        // The store's data file sits in the root folder under its id, which is what the deletion
        // is checked against.
        val file = File(MMKV.getRootDir(), "erase_all")
        assertTrue(file.exists())

        val result = engine.clean(context, MMKVFileResource("erase_all"))

        assertTrue(result.success)
        assertFalse(file.exists())
    }
}
