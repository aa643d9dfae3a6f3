/*
 * Exposes two silent-state flags and requestSilent, which takes a SuccessCallback and a
 * SilentType.
 */
package webviewbridge

import com.bytedance.caijing.sdk.infra.base.api.container.SilentType

interface SilentStrategy {
    val isSilentEnabled: Boolean
    val isSilent: Boolean
    fun requestSilent(successCallback: SuccessCallback, silentType: SilentType)
}
