/*
 * Holds the token and action URL for the THREEDS flow; both must be non-blank to be valid.
 */
package verify.params

import com.android.ttcjpaysdk.base.service.DyVerifyFlow

class AccessTokenParams(var access_token: String = "",
                        var action_url: String = ""): BaseVerifyParams() {

    override val vmFlowType: DyVerifyFlow
        get() = DyVerifyFlow.THREEDS

    override fun isValid(): Boolean = !(access_token.isBlank() || action_url.isBlank())
}
