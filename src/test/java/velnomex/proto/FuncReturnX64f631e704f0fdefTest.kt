/*
 * Round-trips the generated message, which has a required message-type enum and an optional
 * byte-string context: encoding and then decoding keeps both values. Decoding bytes whose type
 * value matches no known enum constant throws IllegalStateException, because the required field is
 * never set.
 */
package velnomex.proto

import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FuncReturnX64f631e704f0fdefTest {
    @Test
    fun theMessageTypeAndContextRoundTripAndAnUnknownTypeIsRefused() {
        val message = FuncReturnX64f631e704f0fdef(MessageType.VAR_MESSAGE_TYPE_DOUBAO, "ctx".encodeUtf8())
        val decoded = FuncReturnX64f631e704f0fdef.ADAPTER.decode(FuncReturnX64f631e704f0fdef.ADAPTER.encode(message))
        assertEquals(MessageType.VAR_MESSAGE_TYPE_DOUBAO, decoded.ret)
        assertEquals("ctx".encodeUtf8(), decoded._molten_ctx)

        // tag 1, varint 7: no such type, so the required ret stays unset
        val refused = runCatching { FuncReturnX64f631e704f0fdef.ADAPTER.decode(byteArrayOf(0x08, 0x07)) }.exceptionOrNull()
        assertTrue(refused is IllegalStateException)
    }
}
