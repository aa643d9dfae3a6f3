/*
 * Crypto section: on by default, version 0, with both disable flags off unless the JSON sets them.
 */
package securityconfig

import com.google.gson.annotations.SerializedName
import model.ParamsBase

class CryptoSetting(
    @SerializedName("enabled")
    val enabled: Boolean = true,
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("disable_android_key_store")
    val disableAndroidKeyStore: Boolean = false,
    @SerializedName("disable_crypto")
    val disableCrypto: Boolean = false
) : ParamsBase() {
    /**
     * Hands ParamsBase all four fields in declaration order.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(enabled, version, disableAndroidKeyStore, disableCrypto)
    }
}
