/*
 * Writes an elliptic-curve public key as a CBOR map.
 */
package jwk

import cbor.CborByteString
import cbor.CborEncoder
import cbor.CborInteger
import cbor.CborMap

/**
 * An elliptic-curve public key (COSE key type 2, EC2): its algorithm, curve and the x and y
 * coordinates. Encodes as the COSE key CBOR map that authenticator data carries.
 */
class EcJwk(val alg: Int, val crv: Int, val x: ByteArray, val y: ByteArray) : EncodableKey {
    /**
     * Pairs in order: label 1 carries key type 2, label 3 the algorithm, -1 the curve, -2 and -3
     * the raw x and y bytes; alg and crv are widened to Long.
     */
    override fun encode(): ByteArray = CborEncoder.encode(
        CborMap(
            listOf(
                CborInteger(1) to CborInteger(2),
                CborInteger(3) to CborInteger(alg.toLong()),
                CborInteger(-1) to CborInteger(crv.toLong()),
                CborInteger(-2) to CborByteString(x),
                CborInteger(-3) to CborByteString(y)
            )
        )
    )
}
