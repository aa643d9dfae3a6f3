/*
 * Pairs a credential type with an integer algorithm id, built directly or read from a CBOR map.
 */
package webauthn

import cbor.CborInteger
import cbor.CborItem
import cbor.CborMap
import cbor.CborTextString
import cbor.splitStringKeys
import model.ParamsBase

class PublicKeyParams(val type: String,
                      val alg: Int) : ParamsBase() {
    companion object Factory {
        fun ofAlgorithm(alg: Int): PublicKeyParams {
            return PublicKeyParams("public-key", alg)
        }

        fun parse(item: CborItem): PublicKeyParams {
            // Needs a text value under type and an integer under alg, or a cast throws; alg is
            // narrowed from Long by toInt.
            val fields = (item as CborMap).splitStringKeys().first
            val type = (fields["type"] as CborTextString).value
            val alg = (fields["alg"] as CborInteger).value.toInt()
            return PublicKeyParams(type, alg)
        }
    }

    override fun getObjects(): Array<Any> {
        return arrayOf(type, alg)
    }
}
