/*
 * Models client data serialized to JSON under the shown names, with factories for the create and
 * get ceremonies.
 */
package webauthn

import codec.util.Base64Codec
import com.google.gson.annotations.SerializedName
import model.ParamsBase

class ClientData(type: String,
                 challenge: String,
                 origin: String,
                 crossOrigin: Boolean) : ParamsBase() {
    @SerializedName("type")
    private val type: String
    @SerializedName("challenge")
    private val challenge: String
    @SerializedName("origin")
    private val origin: String
    @SerializedName("crossOrigin")
    private val crossOrigin: Boolean

    init {
        this.type = type
        this.challenge = challenge
        this.origin = origin
        this.crossOrigin = crossOrigin
    }

    companion object Factory2 {
        /**
         * Sets type to webauthn.create and decodes the challenge with decodeBase64, then
         * re-encodes it with encodeBase64UrlSafe, changing only its encoding.
         */
        fun createRequest(origin: String, challenge: String, crossOrigin: Boolean = false): ClientData {
            return ClientData("webauthn.create",
                    Base64Codec.encodeBase64UrlSafe(Base64Codec.decodeBase64(challenge)),
                    origin, crossOrigin)
        }

        fun getRequest(origin: String, challenge: String, crossOrigin: Boolean = false): ClientData {
            return ClientData("webauthn.get",
                    Base64Codec.encodeBase64UrlSafe(Base64Codec.decodeBase64(challenge)),
                    origin, crossOrigin)
        }
    }


    /**
     * Returns type, challenge, origin and crossOrigin in that order.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(type, challenge, origin, crossOrigin)
    }
}
