// Stand-in for the payment SDK's verification coordinator (payment is a host; not rebuilt): it
// holds the customized config that the host hands in for the current verification, none at first.
package com.android.ttcjpaysdk.verify.base

class DyVerifyCoordinator private constructor() {

    /** The host's settings for a verification: new page animation, mask, certificate signing. */
    class CustomizedConfig(
        var isNewAnim: Boolean = false,
        var needMask: Boolean = false,
        var needCertSign: Boolean = false,
        var signData: String? = null
    )

    private var customizedConfig: CustomizedConfig? = null

    fun getCustomizedConfig(): CustomizedConfig? = customizedConfig

    fun setCustomizedConfig(config: CustomizedConfig?) {
        customizedConfig = config
    }

    companion object {
        @JvmStatic
        val instance: DyVerifyCoordinator by lazy { DyVerifyCoordinator() }
    }
}
