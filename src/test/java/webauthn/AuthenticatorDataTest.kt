/*
 * Builds WebAuthn authenticator data by hand, parses it with AuthenticatorData, and checks that
 * writing it back gives the same bytes. It then wraps the data in a CBOR attestation object and
 * checks the field order, and checks the client data JSON.
 */
package webauthn

import cbor.CborByteString
import cbor.CborDecoder
import cbor.CborMap
import cbor.CborTextString
import cbor.splitStringKeys
import jwk.EcJwk
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import webauthn2.AttestationObject
import java.nio.ByteBuffer

/** A passkey registration's authenticator data and attestation object, as WebAuthn lays them out. */
class AuthenticatorDataTest {
    private val key = EcJwk(-7, 1, ByteArray(32) { 1 }, ByteArray(32) { 2 })

    /**
     * The layout is a 32-byte RP ID hash, one flags byte, a four-byte counter (0,0,1,2 is 258), a
     * 16-byte AAGUID, a two-byte big-endian credential length, the credential id and the encoded
     * key. The high length byte is 0, so ids of up to 255 bytes fit.
     */
    private fun attested(credential: ByteArray, flags: Int = 0x45): ByteArray {
        // The default flags 0x45 include bit 0x40, which in WebAuthn marks attested credential
        // data as present, so the parser reads on past the AAGUID.
        val body = ByteArray(32) { 9 } + byteArrayOf(flags.toByte(), 0, 0, 1, 2) + ByteArray(16) { 7 } +
            byteArrayOf(0, credential.size.toByte()) + credential + key.encode()
        return body
    }

    @Test
    fun attestedDataParsesAndWritesBackTheSameBytes() {
        val bytes = attested(byteArrayOf(5, 6, 7))
        val buffer = ByteBuffer.wrap(bytes + byteArrayOf(99))
        val data = AuthenticatorData.parse(buffer)

        assertArrayEquals(bytes, data.toBytes())
        assertArrayEquals(byteArrayOf(5, 6, 7), data.attestedCredentialData!!.payload)
        // the parser stops right after the credential's key
        assertEquals(99, buffer.get().toInt())
    }

    @Test
    fun dataWithoutAttestationCarriesNoCredential() {
        // Flags 0x01 lack bit 0x40, so the 37 bytes end after the counter.
        val bytes = ByteArray(32) + byteArrayOf(0x01, 0, 0, 0, 3)
        val data = AuthenticatorData.parse(ByteBuffer.wrap(bytes))

        assertEquals(null, data.attestedCredentialData)
        assertArrayEquals(bytes, data.toBytes())
    }

    @Test
    fun theAttestationObjectIsACborMapOfFormatStatementAndData() {
        val data = AuthenticatorData.parse(ByteBuffer.wrap(attested(byteArrayOf(1))))
        val encoded = AttestationObject("none", data, emptyList()).encode()

        val fields = (CborDecoder.decode(encoded) as CborMap).splitStringKeys().first
        assertEquals(listOf("fmt", "attStmt", "authData"), fields.keys.toList())
        assertEquals(CborTextString("none"), fields["fmt"])
        assertArrayEquals(data.toBytes(), (fields["authData"] as CborByteString).bytes)
    }

    @Test
    fun clientDataCarriesTheChallengeUrlSafe() {
        val json = toJson(ClientData.createRequest("https://a.com", "+/8="))
        // The challenge is re-encoded as base64url without padding, so "+/8=" becomes "-_8".
        assertEquals("""{"type":"webauthn.create","challenge":"-_8","origin":"https://a.com","crossOrigin":false}""", json)
        assertEquals(32, toBytes(ClientData.getRequest("https://a.com", "AAAA")).size)
    }
}
