/*
 * Checks two separate stores of seen document ids on one shared object: an in-memory set and the
 * user's preferences. Each id is marked in one store and checked only against that store, and an
 * id never marked stays absent.
 */
package sydevia.cache

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SydeViaCacheTest {

    // Job: a document whose banner was shown is remembered, in memory and in the user's prefs.
    @Test
    fun markedDocumentsAreRemembered() {
        assertFalse(SydeViaCache.isInCache("doc-1"))
        SydeViaCache.putInCache("doc-1")
        assertTrue(SydeViaCache.isInCache("doc-1"))

        assertFalse(SydeViaCache.isSavedInPrefs("doc-2"))
        SydeViaCache.markInPrefs("doc-2")
        assertTrue(SydeViaCache.isSavedInPrefs("doc-2"))
        assertFalse(SydeViaCache.isSavedInPrefs("doc-3"))
    }
}
