/*
 * Adds to VerifyBaseCallback a result method typed to SmsVerifyResponse and a code-and-message
 * error method.
 */
package verify.callback

import com.android.ttcjpaysdk.thirdparty.data.SmsVerifyResponse

interface ThirdPartyVerifyCallback : VerifyBaseCallback {
    fun onThirdPartyResult(result: SmsVerifyResponse)
    fun onThirdPartyError(code: String, message: String)
}
