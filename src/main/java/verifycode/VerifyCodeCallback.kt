/*
 * Declares five hooks: submit, resend, back, verify success and error.
 */
package verifycode

interface VerifyCodeCallback {
    fun onSubmitCode()
    fun onResendCode()
    fun onBack()
    fun onVerifySuccess()
    fun onError()
}
