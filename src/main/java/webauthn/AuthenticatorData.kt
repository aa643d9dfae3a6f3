/*
 * Writes and reads binary authenticator data: a 32-byte hash, one flags byte, a four-byte sign
 * count, then optional attested credential data and optional CBOR extensions. toBytes sets the
 * attested and extension bits from which optional parts are present, and parse reads the same
 * layout in that order, using those bits to decide what follows. Flags converts between the four
 * booleans and the flags byte both ways.
 */
package webauthn

import cbor.CborByteString
import cbor.CborDecoder
import cbor.CborEncoder
import cbor.CborInteger
import cbor.CborMap
import cbor.splitIntKeys
import codec.util.Base64Codec
import jwk.EcJwk
import java.nio.ByteBuffer
import webauthn2.PrefixedPayload

/**
 * Built only by parse; the attested and extension flags are not stored but recomputed from whether
 * attestedCredentialData and extensions are non-null.
 */
class AuthenticatorData private constructor(private val rpIdHash: ByteArray,
                                            private val userPresent: Boolean,
                                            private val userVerified: Boolean,
                                            private val signCount: UInt,
                                            val attestedCredentialData: PrefixedPayload?,
                                            private val extensions: CborMap? = null) {
    class Flags(private val userPresent: Boolean, private val userVerified: Boolean,
                private val attested: Boolean, private val extensionData: Boolean) {
        fun getAttested() = attested
        fun getExtensionData() = extensionData
        fun getUserPresent() = userPresent
        fun getUserVerified() = userVerified
        /**
         * ORs the masks of the set flags, so userPresent with attested gives 0x01 or 0x40 = 0x41,
         * while bits such as 0x02 stay zero.
         */
        fun toByte(): Byte {
            var f = 0u
            if (userPresent) {
                f = f or FLAG_USER_PRESENT
            }
            if (userVerified) {
                f = f or FLAG_USER_VERIFIED
            }
            if (attested) {
                f = f or FLAG_ATTESTED
            }
            if (extensionData) {
                f = f or FLAG_EXTENSION_DATA
            }

            return f.toByte()
        }

        companion object {
            fun getAttestedFlag() = FLAG_ATTESTED
            fun getExtensionDataFlag() = FLAG_EXTENSION_DATA
            fun getUserPresentFlag() = FLAG_USER_PRESENT
            fun getUserVerifiedFlag() = FLAG_USER_VERIFIED
            private val FLAG_USER_PRESENT = 0x01u
            private val FLAG_USER_VERIFIED = 0x04u
            private val FLAG_ATTESTED = 0x40u
            private val FLAG_EXTENSION_DATA = 0x80u
            /**
             * Each flag is true when its mask bit is set and other bits are ignored, so 0x45
             * yields userPresent, userVerified and attested but not extensionData.
             */
            fun fromByte(flagsByte: UInt): Flags {
                val userPresent = flagsByte and getUserPresentFlag() == getUserPresentFlag()
                val userVerified = flagsByte and getUserVerifiedFlag() == getUserVerifiedFlag()
                val attested = flagsByte and getAttestedFlag() == getAttestedFlag()
                val extensionData = flagsByte and getExtensionDataFlag() == getExtensionDataFlag()

                return Flags(userPresent, userVerified, attested, extensionData)
            }
        }
    }

    fun toBytes(): ByteArray {
        val flags = Flags(userPresent, userVerified, attestedCredentialData != null, extensions != null).toByte()
        // sign count, big-endian
        val counterBytes = ((signCount and 0xFF000000u) shr 24).toByte()
        val counterBytes2 = ((signCount and 0xFF0000u) shr 16).toByte()
        val counterBytes3 = ((signCount and 0xFF00u) shr 8).toByte()
        val counterBytes4 = (signCount and 0xFFu).toByte()


        // The header is the hash, the flags byte and the four count bytes, so a count of
        // 0x01020304 is written as 01 02 03 04.
        var result = Base64Codec.concat(rpIdHash, byteArrayOf(flags, counterBytes, counterBytes2, counterBytes3, counterBytes4))

        attestedCredentialData?.build()?.let {
            result = Base64Codec.concat(result, it)
        }

        // Extensions go after the credential data because parse reads them only after the
        // credential key.
        if (extensions != null) {
            result = Base64Codec.concat(result, CborEncoder.encode(extensions))
        }

        return result
    }

    override fun toString(): String {
        return ("rpIdHash:${Base64Codec.encodeBase64(rpIdHash)}"
                + ",up:$userPresent"
                + ",uv:$userVerified"
                + ",sc:$signCount")
    }

    companion object Parser {


        /**
         * Reads from the buffer's current position and advances it; a read throws when too few
         * bytes remain, and getInt and getShort use the buffer's byte order.
         */
        fun parse(buffer: ByteBuffer): AuthenticatorData {

            // 32 bytes
            val rpIdHash = ByteArray(32)
            buffer.get(rpIdHash)

            val flags = Flags.fromByte(buffer.get().toUInt())

            // 4 bytes
            val signCount = buffer.getInt().toUInt()

            val attestedCredentialData = if (flags.getAttested()) {
                // 16
                val aaguid = ByteArray(16)
                buffer.get(aaguid)

                // 2
                val l = buffer.getShort()

                // L
                val credential = ByteArray(l.toInt())
                buffer.get(credential)

                // Decoding the key leaves the position just past it, so extensions can follow.
                val key = CborDecoder.decode(buffer)

                // COSE labels: 1 is the key type, which must be 2 when JVM assertions are on, 3
                // the algorithm, -1 the curve, -2 and -3 x and y; a missing label or wrong item
                // type makes a cast throw.
                val fields = (key as CborMap).splitIntKeys().first
                assert((fields[1] as CborInteger).value == 2L)
                val alg = (fields[3] as CborInteger).value.toInt()
                val crv = (fields[-1] as CborInteger).value.toInt()
                val x = (fields[-2] as CborByteString).bytes
                val y = (fields[-3] as CborByteString).bytes

                val cbp = EcJwk(alg, crv, x, y)

                PrefixedPayload(aaguid, credential, cbp)
            } else {
                null
            }

            // When flagged, extensions are the next CBOR item and must be a map.
            val extensionData = if (flags.getExtensionData()) {
                CborDecoder.decode(buffer) as CborMap
            } else null

            return AuthenticatorData(rpIdHash, flags.getUserPresent(), flags.getUserVerified(),
                    signCount, attestedCredentialData, extensionData)
        }
    }
}
