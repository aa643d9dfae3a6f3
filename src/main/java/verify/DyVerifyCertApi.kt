/*
 * Builds JSON bodies for the member_verify certificate steps and sends each one as an HttpClient2
 * task queued through BaseModel2's addTask. Each entry point picks one of three builders. The base
 * builder copies the request object's JSON, then adds device info and a nested risk_info.risk_str.
 * The CSR and cert builders start from that base and add their own fields. A builder returns null
 * on missing input or on an exception, and sendRequest turns that null into an immediate failure
 * callback instead of a network call.
 */
package verify

import com.android.ttcjpaysdk.base.encrypt.CJEncryptScene
import com.android.ttcjpaysdk.base.encrypt.GaltaNorEncryptHelper
import com.android.ttcjpaysdk.base.encrypt.GaltaNorSecureRequestParams
import com.android.ttcjpaysdk.base.ktextension.putAllSafely
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import com.android.ttcjpaysdk.verify.data.DyVerifyCertBaseReq
import json.JsonUtils2
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject
import app.mvp4.BaseModel2
import util.CollectionUtils

internal class DyVerifyCertApi : BaseModel2() {

    /**
     * Returns null for a null req or if any step throws. The body starts from req as JsonUtils2
     * serializes it, and dev_info and risk_info are then added on top using req's merchant_id.
     */
    private fun buildBaseParams(req: DyVerifyCertBaseReq?): JSONObject? {
        if (req == null) return null
        return try {
            JSONObject().apply {
                putAllSafely(JsonUtils2.toJson(req))
                putSafely("dev_info", GaltaNorBasicUtils.getDevInfo(req.merchant_id))
                // The risk string is parsed rather than stored as text, so risk_str goes out as a
                // nested object. A string that is not valid JSON makes the whole base body null.
                val riskStr = JSONObject(GaltaNorBasicUtils.getRiskInfoParams(req.merchant_id))
                putSafely("risk_info", JSONObject().apply {
                    putSafely("risk_str", riskStr)
                })
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Gives null when req is null or when either string is null, empty or whitespace. Otherwise it
     * gives the base body plus the partial CSR data and the sign factor id. If the base builder
     * returns null, the safe call keeps the result null as well.
     */
    private fun buildCsrParams(signFactorId: String?, genCsrPartDataResult: String?, req: DyVerifyCertBaseReq?): JSONObject? {
        // 判空
        if (req == null || genCsrPartDataResult.isNullOrBlank() || signFactorId.isNullOrBlank()) return null
        return try {
            buildBaseParams(req)?.apply {
                putSafely("gen_part_csr_data", genCsrPartDataResult)
                putSafely("sign_factor_id", signFactorId)
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Adds the certificate chain under csr_data, then tries to replace member_biz_order_no with
     * its encrypted form.
     */
    private fun buildCertParams(certChain: String?, req: DyVerifyCertBaseReq?): JSONObject? {
        // 判空
        if (req == null || certChain.isNullOrBlank()) return null
        return try {
            buildBaseParams(req)?.apply {
                putSafely("csr_data", certChain)
                val encryptScene = CJEncryptScene.UNKNOWN
                val encryptStr = GaltaNorEncryptHelper.encryptRaw(encryptScene, req.member_biz_order_no, "核身SDK", "member_biz_order_no")
                // A blank ciphertext ends the apply block early. The body is still sent with the
                // base fields and csr_data, but without secure_request_params.
                if (encryptStr.isBlank()) return@apply
                val secureRequestParams = GaltaNorSecureRequestParams()
                // The field name registered in secure_request_params must match the key the
                // ciphertext is written under on the next line.
                CollectionUtils.addElement(secureRequestParams.fields, "member_biz_order_no")
                putSafely("member_biz_order_no", encryptStr)
                putSafely("secure_request_params", secureRequestParams.toJson(encryptScene))
            }
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * Shared sender. A null body reports onFailure with an empty code, and no URL is built or task
     * added. All calls go to the CYRONEX host.
     */
    private fun <T> sendRequest(method: String, reqParams: JSONObject?, appId: String?, merchantId: String?, callback: ResultCallback2<T>) {
        val params = reqParams ?: return callback.onFailure("", "reqParams is null")
        // The method string drives the URL, the request params and the headers, so the same value
        // must reach all three builders.
        val url = GaltaNorParamsUtils.buildUrl(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        // 传递上游带下来的app_id和merchent_id
        addTask(
            HttpClient2.createRequest(url, GaltaNorParamsUtils.buildRequestParams(method, params.toString(), appId, merchantId), GaltaNorParamsUtils.buildHeaders(url, method, null), callback)
        )
    }

    /**
     * Sends only the base body, as initialCsr, queryCert and invalidCert below also do, each with
     * its own method name. A null req therefore fails in sendRequest without any request being
     * made.
     */
    internal fun <T> getSignFactor(
        req: DyVerifyCertBaseReq?,
        callback: ResultCallback2<T>
    ) {
        sendRequest("bytepay.member_verify.get_sign_factor", buildBaseParams(req), req?.app_id, req?.merchant_id, callback)
    }

    internal fun <T> initialCsr(
        req: DyVerifyCertBaseReq?,
        callback: ResultCallback2<T>
    ) {
        sendRequest("bytepay.member_verify.initial_csr", buildBaseParams(req), req?.app_id, req?.merchant_id, callback)
    }

    internal fun <T> queryCert(
        req: DyVerifyCertBaseReq?,
        callback: ResultCallback2<T>
    ) {
        sendRequest("bytepay.member_verify.query_cert", buildBaseParams(req), req?.app_id, req?.merchant_id, callback)
    }

    internal fun <T> invalidCert(
        req: DyVerifyCertBaseReq?,
        callback: ResultCallback2<T>
    ) {
        sendRequest("bytepay.member_verify.invalid_cert", buildBaseParams(req), req?.app_id, req?.merchant_id, callback)
    }

    /**
     * Fails without a request unless signFactorId, genCsrPartDataResult and req are all present
     * and non-blank.
     */
    internal fun <T> genPartCsr(signFactorId: String?, genCsrPartDataResult: String?, req: DyVerifyCertBaseReq?, callback: ResultCallback2<T>) {
        sendRequest("bytepay.member_verify.gen_part_csr", buildCsrParams(signFactorId, genCsrPartDataResult, req), req?.app_id, req?.merchant_id, callback)
    }

    /**
     * Uploads the certificate chain. A blank chain or a null req fails in sendRequest.
     */
    internal fun <T> getCert(certChain: String?, req: DyVerifyCertBaseReq?, callback: ResultCallback2<T>) {
        sendRequest("bytepay.member_verify.get_cert", buildCertParams(certChain, req), req?.app_id, req?.merchant_id, callback)
    }
}
