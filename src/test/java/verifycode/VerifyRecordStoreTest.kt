/*
 * Checks VerifyRecordStore. A null key reads no_records, and an empty record is not kept, so that
 * key also reads no_records. A key's new record replaces its old one, and only the latest twenty
 * keys are kept.
 */
package verifycode

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerifyRecordStoreTest {
    @Test
    fun aKeysNewRecordReplacesItsOldOneAndTheStoreKeepsTheLatestTwenty() {
        assertEquals("no_records", VerifyRecordStore.getRecord(null))
        VerifyRecordStore.saveRecord("user-a", "sms")
        VerifyRecordStore.saveRecord("user-a", "email")
        assertEquals("email", VerifyRecordStore.getRecord("user-a"))
        VerifyRecordStore.saveRecord("user-b", "")
        assertEquals("no_records", VerifyRecordStore.getRecord("user-b"))

        (0 until 20).forEach { VerifyRecordStore.saveRecord("key-$it", "r$it") }
        // The twenty new keys push out user-a, the oldest, while key-0 through key-19 all remain,
        // so the limit is exactly twenty keys.
        assertEquals("no_records", VerifyRecordStore.getRecord("user-a"))
        assertEquals("r0", VerifyRecordStore.getRecord("key-0"))
        assertEquals("r19", VerifyRecordStore.getRecord("key-19"))
    }
}
