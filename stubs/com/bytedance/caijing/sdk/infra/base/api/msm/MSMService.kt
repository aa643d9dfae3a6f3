// Stand-in for the payment SDK's security SDK service (MSM): whether the security SDK is installed
// and its event report. No such SDK is here, so nothing registers one.
package com.bytedance.caijing.sdk.infra.base.api.msm

interface MSMService {
    /** 1 when the security SDK is installed, 0 when not. */
    fun checkMSSDKInstalled(): Int

    fun report(eventName: String, appId: String?)
}
