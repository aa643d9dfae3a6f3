/*
 * Receives the outcomes of certificate operations: CSR setup, certificate fetch, sign-factor
 * fetch, invalidation and query. Every method has an empty default body, so an implementer
 * overrides only the ones it needs. Most success methods are paired with an error method that
 * takes a code and a message.
 */
package verify.callback

import app.mvp4.BaseView2
import com.android.ttcjpaysdk.verify.data.DyVerifyGenPartCsrRes
import com.android.ttcjpaysdk.verify.data.DyVerifyGetCertRes
import com.android.ttcjpaysdk.verify.data.DyVerifyGetSignFactorRes
import com.android.ttcjpaysdk.verify.data.DyVerifyInitialCsrRes
import com.android.ttcjpaysdk.verify.data.DyVerifyInvalidCertRes
import com.android.ttcjpaysdk.verify.data.DyVerifyQueryCertRes

interface VerifyCallback : BaseView2 {
    fun onInitialCsr(result: DyVerifyInitialCsrRes) {}
    fun onCsrError(code: String, message: String) {}
    fun onGenPartCsr(result: DyVerifyGenPartCsrRes) {}
    fun onGetCert(result: DyVerifyGetCertRes) {}
    fun onCertError(code: String, message: String) {}
    fun onGetSignFactor(result: DyVerifyGetSignFactorRes) {}
    fun onSignFactorError(code: String, message: String) {}
    fun onInvalidCert(result: DyVerifyInvalidCertRes) {}
    fun onInvalidCertError(code: String, message: String) {}
    /**
     * Receives the full query response together with a separate DyVerifyCertInfo value.
     */
    fun onQueryCert(
        result: DyVerifyQueryCertRes,
        queryResult: DyVerifyQueryCertRes.DyVerifyCertInfo
    ) {}
    fun onQueryError(code: String, message: String) {}
    /**
     * No success method in this interface corresponds to this error.
     */
    fun onSignError(code: String, message: String) {}
}
