/*
 * Serializes a format name, attestation statement entries and authenticator data into a single
 * CBOR-encoded map.
 */
package webauthn2

import cbor.CborByteString
import cbor.CborEncoder
import cbor.CborItem
import cbor.CborMap
import cbor.CborTextString
import webauthn.AuthenticatorData

class AttestationObject(
    private val format: String,
    private val authData: AuthenticatorData,
    private val attestationStatements: List<Pair<CborTextString, CborItem>>
) {

    fun encode(): ByteArray {
        // Authenticator data is embedded as an opaque byte string, not as nested CBOR.
        val authDataBytes = authData.toBytes()
        // Map entries are emitted in list order: fmt, attStmt, authData.
        return CborEncoder.encode(
            CborMap(
                listOf(
                    CborTextString("fmt") to CborTextString(format),
                    CborTextString("attStmt") to CborMap(attestationStatements),
                    CborTextString("authData") to CborByteString(authDataBytes)
                )
            )
        )
    }

}
