/*
 * Round-trips the message's single byte-string context and checks that a null context encodes to
 * zero bytes. A field this message does not read is kept as an unknown field on decode and written
 * back byte for byte on encode.
 */
package velnomex.proto

import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoltenContextExtraTest {
    @Test
    fun roundTripKeepsContextAndUnknownFields() {
        val ctx = "ctx".encodeUtf8()
        val message = MoltenContextExtra(ctx)
        val decoded = MoltenContextExtra.ADAPTER.decode(MoltenContextExtra.ADAPTER.encode(message))
        assertEquals(ctx, decoded._molten_ctx)
        // A null context writes nothing, so the encoded form is empty.
        assertEquals(0, MoltenContextExtra.ADAPTER.encode(MoltenContextExtra(null)).size)
        // tag 1, varint 7: unread by this message, kept and written again
        val withUnknown = MoltenContextExtra.ADAPTER.decode(byteArrayOf(0x08, 0x07))
        assertNull(withUnknown._molten_ctx)
        assertEquals(byteArrayOf(0x08, 0x07).toByteString(), MoltenContextExtra.ADAPTER.encode(withUnknown).toByteString())
    }
}
