/*
 * Tests BaseListAdapter.DiffCallback over Item2 rows. Identity comes from the id, content equality
 * comes from the hash, and the change payload comes from diffPayload of the first (old) item. Row
 * fixes the payload per instance, so the test can tell which side supplied it.
 */
package ui.adapter3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseListAdapterTest {
    private class Row(id: Long, hash: Long, private val payload: Any? = null) : BaseListAdapter.Item2(id, hash) {
        override fun diffPayload(other: BaseListAdapter.Item2): Any? = payload
    }

    @Test
    fun itemsAreTheSameByIdTheirContentsByHashAndThePayloadComesFromTheOldItem() {
        val diff = BaseListAdapter.DiffCallback<Row>()
        val old = Row(1, 10, payload = "title")
        val renamed = Row(1, 11)

        assertTrue(diff.areItemsTheSame(old, renamed))
        assertFalse(diff.areContentsTheSame(old, renamed))
        assertTrue(diff.areContentsTheSame(old, Row(2, 10)))
        assertFalse(diff.areItemsTheSame(old, Row(2, 10)))
        // The payload comes from the first argument: old carries "title", and renamed carries
        // none, so swapping the two gives null.
        assertEquals("title", diff.getChangePayload(old, renamed))
        assertNull(diff.getChangePayload(renamed, old))
    }
}
