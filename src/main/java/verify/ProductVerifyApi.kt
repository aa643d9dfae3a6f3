/*
 * Sends three product-verification requests, a password check, an SMS send and an SMS check, each
 * as an HttpClient2 task added through BaseModel2's addTask. Each method reads app_id, merchant_id
 * and member_biz_order_no from one sub-object of the flow info: PASSWORD for the password call and
 * MSG for both SMS calls. It builds a JSON body carrying risk info, serializes it into the common
 * request params for its method name, and queues the request. The password and the SMS code are
 * encrypted under the TRADE_VERIFY scene and named in secure_request_params. A null flow info
 * makes every method report onFailure at once without a request.
 */
package verify

import com.android.ttcjpaysdk.base.encrypt.CJEncryptScene
import com.android.ttcjpaysdk.base.encrypt.GaltaNorEncryptHelper
import com.android.ttcjpaysdk.base.encrypt.GaltaNorSecureRequestParams
import com.android.ttcjpaysdk.base.ktextension.parseJsonObject
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import com.android.ttcjpaysdk.verify.data.DyVerifyFlowInfo
import com.bytedance.caijing.sdk.infra.base.env.CJEnv
import net.HttpClient2
import net.ResultCallback2
import org.json.JSONObject
import app.mvp4.BaseModel2
import util.CollectionUtils

internal class ProductVerifyApi : BaseModel2() {
    /**
     * Also fails at once for an empty password. The body starts from the risk-info params fetched
     * with an empty merchant id. A parse error falls back to an empty object instead of aborting.
     */
    public fun <T> verifyPassword(
        password: String,
        requestParam: DyVerifyFlowInfo?,
        callback: ResultCallback2<T>,
        shouldCollectDeviceInfo: Boolean
    ) {
        if (password.isEmpty() || requestParam == null) {
            callback.onFailure("", "RequestParams is null")
            return
        }
        // The PASSWORD product's merchant_id feeds the device info, the merchant-specific risk
        // string and the common request params.
        val merchantId = requestParam.product.PASSWORD.merchant_id
        var reqParamsObj: JSONObject
        try {
            reqParamsObj = JSONObject(GaltaNorBasicUtils.getRiskInfoParams(""))
        } catch (e: Exception) {
            reqParamsObj = JSONObject()
        }
        // When enabled, dev_info gains the device id, the host aid and the bio_type from the host
        // user's bio info. A missing bio_type is sent as "0", because optInt returns 0 when the
        // key is absent.
        if (shouldCollectDeviceInfo) {
            // 采集设备信息
            val devInfo = GaltaNorBasicUtils.getDevInfo(merchantId)
            devInfo.putSafely("did", CJEnv.getDeviceId4())
            devInfo.putSafely("aid", CJEnv.getHostAid2())
            val bioTypeJson = GaltaNorBasicUtils.getBioInfo(CJEnv.getHostUserId2())
            devInfo.putSafely(
                "bio_type",
                parseJsonObject(bioTypeJson).optInt("bio_type").toString()
            )
            reqParamsObj.putSafely("dev_info", devInfo)
        }
        // Holds the merchant-specific risk params as a nested object under risk_str. A parse
        // failure sends an empty object there rather than failing the call.
        val tempRiskInfo = JSONObject().apply {
            this.putSafely(
                "risk_str",
                try {
                    JSONObject(GaltaNorBasicUtils.getRiskInfoParams(merchantId))
                } catch (e: Exception) {
                    JSONObject()
                }
            )
        }
        reqParamsObj.putSafely("risk_info", tempRiskInfo)
        reqParamsObj.put(
            "member_biz_order_no",
            requestParam.product.PASSWORD.member_biz_order_no
        )
        val tempEncryptStr = GaltaNorEncryptHelper.encryptPassword(
            CJEncryptScene.TRADE_VERIFY,
            password,
            "核身SDK"
        )
        try {
            reqParamsObj.put("password", tempEncryptStr)
            val secureRequestParams = GaltaNorSecureRequestParams()
            // Registers the password field in secure_request_params, so the server treats its
            // value as TRADE_VERIFY ciphertext.
            CollectionUtils.addElement(secureRequestParams.fields, "password")
            reqParamsObj.put(
                "secure_request_params", secureRequestParams
                    .toJson(CJEncryptScene.TRADE_VERIFY)
            )
        } catch (e: Exception) {

        }

        // Uses the same URL, params and headers sequence as the other calls. The app_id comes from
        // PASSWORD, and the merchant id comes from the value read above.
        val method = "bytepay.member_product.verify_password"
        val url = GaltaNorParamsUtils.buildUrl(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        addTask(
            HttpClient2.createRequest(
                url,
                GaltaNorParamsUtils.buildRequestParams(
                    method,
                    reqParamsObj.toString(),
                    requestParam.product.PASSWORD.app_id,
                    merchantId
                ),
                GaltaNorParamsUtils.buildHeaders(url, method, null),
                callback
            )
        )
    }

    /**
     * The risk info is fetched with an empty merchant id, while the request params use the MSG
     * product's merchant_id. Here risk_info is the raw risk object, not wrapped in risk_str as in
     * verifyPassword.
     */
    public fun <T> sendSms(
        requestParams: DyVerifyFlowInfo?,
        resultCallback2: ResultCallback2<T>
    ) {
        if (requestParams == null) {
            resultCallback2.onFailure("", "RequestParams is null")
            return
        }
        val merchantId = ""

        var riskInfoMap: JSONObject
        try {
            riskInfoMap = JSONObject(GaltaNorBasicUtils.getRiskInfoParams(merchantId))
        } catch (e: Exception) {
            riskInfoMap = JSONObject()
        }

        val sendSMSParams = requestParams.product.MSG
        val reqParams = JSONObject()
        reqParams.put("risk_info", riskInfoMap)
        // Sends the same fixed smch_id on every SMS send.
        reqParams.put("smch_id", "diamond")
        reqParams.put("member_biz_order_no", sendSMSParams.member_biz_order_no)
        val method = "bytepay.member_product.send_sms"
        val url = GaltaNorParamsUtils.buildUrl(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        // buildRequestParams returns a mutable map. The timestamp is added to it afterwards, so
        // the timestamp is a top-level request param rather than a field of the JSON body.
        val sendSMSRealParams = GaltaNorParamsUtils.buildRequestParams(
            method,
            reqParams.toString(),
            sendSMSParams.app_id,
            sendSMSParams.merchant_id
        )
        // 补充传递timestamp
        sendSMSRealParams["timestamp"] = System.currentTimeMillis().toString()
        addTask(
            HttpClient2.createRequest(
                url,
                sendSMSRealParams,
                GaltaNorParamsUtils.buildHeaders(url, method, null),
                resultCallback2
            )
        )
    }

    /**
     * The SMS code may be null and is passed straight to encryptRaw. The ciphertext is nested in
     * the body under enc_params.sms.
     */
    public fun <T> verifySms(
        code: String?,
        requestParams: DyVerifyFlowInfo?,
        resultCallback2: ResultCallback2<T>
    ) {
        if (requestParams == null) {
            resultCallback2.onFailure("", "RequestParams is null")
            return
        }
        var getRiskInfoMap: JSONObject
        try {
            getRiskInfoMap = JSONObject(GaltaNorBasicUtils.getRiskInfoParams(""))

        } catch (e: Exception) {
            getRiskInfoMap = JSONObject()
        }
        val realParams = JSONObject()
        val checkSMSParams = requestParams.product.MSG
        try {
            val encryptScene = CJEncryptScene.TRADE_VERIFY
            val encryptSms = GaltaNorEncryptHelper.encryptRaw(encryptScene, code, "核身SDK", "sms")
            val encParms = JSONObject().apply {
                put("sms", encryptSms)
            }
            val secureParams = GaltaNorSecureRequestParams()
            // This dotted path points into the nested enc_params object, not at a top-level key as
            // the password field does in verifyPassword.
            CollectionUtils.addElement(secureParams.fields, "enc_params.sms")
            val secureParamsStr = secureParams.toJson(encryptScene)
            // All body fields are filled inside this try, after encryption. An exception anywhere
            // in it leaves realParams with only the fields added before that point.
            realParams.put("risk_info", getRiskInfoMap)
            realParams.put("member_biz_order_no", checkSMSParams.member_biz_order_no)
            realParams.put("enc_params", encParms)
            realParams.put("secure_request_params", secureParamsStr)
        } catch (e: Exception) {

        }
        val method = "bytepay.member_product.verify_sms"
        val url = GaltaNorParamsUtils.buildUrl(method, GaltaNorParamsUtils.HostAPI.CYRONEX)
        // As in sendSms, the MSG product's app_id and merchant_id go into the params, and a
        // timestamp is appended after they are built.
        val verifySMSRealParams = GaltaNorParamsUtils.buildRequestParams(
            method,
            realParams.toString(),
            checkSMSParams.app_id,
            checkSMSParams.merchant_id
        )
        // 补充传递timestamp
        verifySMSRealParams["timestamp"] = System.currentTimeMillis().toString()

        addTask(
            HttpClient2.createRequest(
                url,
                verifySMSRealParams,
                GaltaNorParamsUtils.buildHeaders(url, method, null),
                resultCallback2
            )
        )
    }
}
