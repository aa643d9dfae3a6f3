/*
 * Groups two payment settings sections, each read by Gson from its own key and defaulting to an
 * empty instance, and passes both to ParamsBase through getObjects.
 */
package pay.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class PayConfig(
    /**
     * key: iap_android_lark
     */
    @SerializedName("iap_android_lark")
    val iapConfig:IAPConfig = IAPConfig(),

    /**
     * key: iap
     */
    @SerializedName("iap")
    val galtaNorConfig: GaltaNorConfig = GaltaNorConfig()
) : ParamsBase() {
    /**
     * The array holds iapConfig then galtaNorConfig, in declaration order.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(iapConfig, galtaNorConfig)
    }
}
