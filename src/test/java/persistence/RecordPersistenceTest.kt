/*
 * Checks how operation records are saved, trimmed and loaded back. createRecord(n) keeps only the
 * newest n stored operations and stores n as the size. A stored value that is not valid JSON loads
 * as an empty record with size 0.
 */
package persistence

import app.bridevia.PrivaRenFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordPersistenceTest {
    @Test
    fun aCreatedRecordIsStoredBoundedAndLoadedBack() {
        val persistence = RecordPersistence()
        val record = persistence.loadRecord()
        record.operations.addAll(listOf("open", "edit", "share", "comment"))
        persistence.saveRecord(record)

        // Four stored operations cut to the newest two, so "open" and "edit" drop out.
        val created = persistence.createRecord(2)
        assertEquals(listOf("share", "comment"), created.operations)

        val loaded = persistence.loadRecord()
        assertEquals(2, loaded.maxSize)
        assertEquals(listOf("share", "comment"), loaded.operations)
    }

    @Test
    fun aStoredRecordThatIsNoLongerReadableGivesAFreshOne() {
        // Writes unparseable text straight into the store under the record's key.
        PrivaRenFactory.createLegacyPrivaRen("document").putString("operation_record", "not json")
        val record = RecordPersistence().loadRecord()
        assertEquals(0, record.maxSize)
        assertEquals(emptyList<String>(), record.operations)
    }
}
