/*
 * Tests generated protobuf message classes for live queries: encoding, decoding, encodedSize,
 * unknown fields and checks on required fields. Each message class has an ADAPTER that encodes and
 * decodes it. The bytes from encode() on a message are compared with what the adapter writes
 * through a ProtoWriter into an okio Buffer, so both encoding paths must give the same bytes.
 */
package welvira.proto_kmp

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class LiveQueryMessagesTest {

    /**
     * Encodes through the adapter's ProtoWriter path into a buffer, as a reference for what
     * encode() should produce.
     */
    private fun forward(diffs: LiveQueryDiffs): ByteArray {
        val buffer = Buffer()
        LiveQueryDiffs.ADAPTER.encode(com.fenmero.wire.ProtoWriter(buffer), diffs)
        return buffer.readByteArray()
    }

    @Test
    fun diffsRoundTripWithNestedRepeatedAndOptionalFields() {
        // The values cover a bool, a repeated int64 that includes 300 (which takes two varint
        // bytes), repeated nested messages, and bytes.
        val diffs = LiveQueryDiffs(
            is_empty = false,
            insert_sections = listOf(1L, 300L),
            insert_items = listOf(LiveQueryIndexPath(index = 2, section = 1)),
            reload_items_to = listOf(LiveQueryIndexPath(index = 0, section = 5), LiveQueryIndexPath(index = 7, section = 5)),
            key_change = "k".encodeUtf8(),
        )
        val bytes = diffs.encode()
        assertArrayEquals(forward(diffs), bytes)
        // encodedSize gives the exact length of encode()'s output.
        assertEquals(bytes.size, LiveQueryDiffs.ADAPTER.encodedSize(diffs))

        val decoded = LiveQueryDiffs.ADAPTER.decode(bytes)
        assertEquals(false, decoded.is_empty)
        assertEquals(listOf(1L, 300L), decoded.insert_sections)
        // index and section decode as Long values.
        assertEquals(listOf(2L to 1L), decoded.insert_items.map { it.index to it.section })
        assertEquals(listOf(0L, 7L), decoded.reload_items_to.map { it.index })
        assertEquals("k".encodeUtf8(), decoded.key_change)
    }

    @Test
    fun paramsWithContextRoundTripAndKeepUnknownFields() {
        // Tag byte 3 shl 3 is field 3 with wire type 0 (varint), followed by the value 42. The
        // message reads no field 3, so the pair lands in unknownFields.
        val unknown = Buffer().apply { writeByte(3 shl 3); writeByte(42) }.readByteString()
        val params = FuncParamsXe9c2367bde7669b5(LiveQueryContext("q1", ByteString.of(1, 2)), unknownFields = unknown)
        val decoded = FuncParamsXe9c2367bde7669b5.ADAPTER.decode(params.encode())
        assertEquals("q1", decoded.context.identify)
        assertEquals(ByteString.of(1, 2), decoded.context.strategy)
        // Unknown fields survive decoding and also a copy made through newBuilder().
        assertEquals(unknown, decoded.unknownFields)
        assertEquals(unknown, decoded.newBuilder().build().unknownFields)
    }

    @Test
    fun errorCodeIsReadByItsWireValue() {
        val error = LiveQueryError(LiveQueryErrorCode.VAR_LIVE_QUERY_ERROR_CODE_CALLBACK_ERROR, "boom")
        val decoded = LiveQueryError.ADAPTER.decode(error.encode())
        // The enum is read back from its numeric wire value.
        assertEquals(LiveQueryErrorCode.VAR_LIVE_QUERY_ERROR_CODE_CALLBACK_ERROR, decoded.code)
        assertEquals("boom", decoded.message)
    }

    @Test
    fun missingRequiredFieldsAreRefusedByName() {
        // A field 1 varint holding 9, a value the test treats as an unknown code. Decoding then
        // fails with a message naming code.
        val unknownCodeOnly = Buffer().apply { writeByte(1 shl 3); writeByte(9) }.readByteArray()
        try {
            LiveQueryError.ADAPTER.decode(unknownCodeOnly)
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("code"))
        }
        try {
            // Building without the required err field fails the same way, at build time instead of
            // on decode.
            FuncErrorX6fd51799fa8096ca.Builder().build()
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("err"))
        }
    }
}
