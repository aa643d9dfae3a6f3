/*
 * Builds a sign-info query body with risk data and sends it to one of two endpoints, chosen from
 * the package string: a credit-product page query or a home sign page load. Each response goes to
 * the per-call callback and also to a listener registered through queryResult. The last outcome is
 * cached, so a listener registered later gets it replayed at once. currentRequest holds the
 * in-flight handle for cancel(), and querySignInfo must run before queryResult has anything to
 * replay.
 */
package pay.signinfo

import pay.RiskRequestBean
import caijing.service.CJServiceManager
import com.android.ttcjpaysdk.base.OuterOrderType
import com.android.ttcjpaysdk.base.encrypt.CJEncryptScene
import com.android.ttcjpaysdk.base.encrypt.GaltaNorEncryptHelper
import com.android.ttcjpaysdk.base.encrypt.GaltaNorSecureRequestParams
import com.android.ttcjpaysdk.base.ktextension.n_2
import com.android.ttcjpaysdk.base.settings.abtest.GaltaNorABExperimentKeys
import com.android.ttcjpaysdk.base.utils.GaltaNorBasicUtils
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import com.android.ttcjpaysdk.cyronex.counter.outer.bean.GaltaNorSignInfoQueryResponse
import com.android.ttcjpaysdk.cyronex.counter.outer.utils.f_2
import com.android.ttcjpaysdk.thirdparty.data.GaltaNorRiskInfo
import com.bytedance.caijing.sdk.infra.base.api.account.CJAccountService
import com.bytedance.caijing.sdk.infra.base.env.CJEnv
import holder.CJPayIconHolder
import net.CancelableRequest
import net.HttpClient2
import net.ResultCallback2
import net.TaggedCallback
import org.json.JSONObject

/**
 * 签约信息请求
 * 统一处理签约信息的查询请求，支持首页签约和信用签约两种路径
 */
class SignInfoRequester(val cacheKey: String) : CancelableRequest {

    // 缓存的请求结果
    private var cachedResult: SignInfoResult? = null
    // 结果回调
    private var callback: ResultCallback2<GaltaNorSignInfoQueryResponse>? = null
    // 当前请求对象
    private var currentRequest: CancelableRequest? = null

    /**
     * 查询签约信息
     */
    fun querySignInfo(
        packageStr: String?,
        bizParams: JSONObject?,
        reqBean: RiskRequestBean,
        callback: ResultCallback2<GaltaNorSignInfoQueryResponse>
    ) {
        // The Boolean from OuterOrderType.b decides both how buildRequestBody fills the risk info
        // and which endpoint is called.
        val isCreditSign = OuterOrderType.b(packageStr)
        val requestBody = buildRequestBody(reqBean, isCreditSign)
        n_2.r(requestBody, bizParams)

        if (isCreditSign) {
            // 信用支付
            requestCreditProduct(reqBean, requestBody, callback)
        } else {
            // 首页签约
            requestHomeSignPage(reqBean, requestBody, callback)
        }
    }

    /**
     * 获取缓存的结果
     */
    fun queryResult(callback: ResultCallback2<GaltaNorSignInfoQueryResponse>?) {
        // Registers the listener that notifySuccess and notifyFailure also call, then replays the
        // cached outcome if a query has already finished. Before that point it only waits for the
        // live result.
        this.callback = callback
        cachedResult?.let {
            if (it.isSuccess) {
                callback?.onSuccess(it.result)
            } else {
                callback?.onFailure(it.errorCode, it.errorMessage)
            }
        }
    }

    /**
     * 取消请求
     */
    override fun cancel() {
        // Cancels only the latest request; the cached result and the registered listener are left
        // as they are.
        currentRequest?.cancel()
    }

    // ==================== 私有方法 ====================

    /**
     * 构建请求体
     */
    private fun buildRequestBody(reqBean: RiskRequestBean, isCreditSign: Boolean): JSONObject {
        // The experiment value picks the risk-info builder: "1" or "4" passes the whole bean, and
        // any other value passes only the merchant id and the risk parameter.
        val scanType = GaltaNorABExperimentKeys.G().d(true)
        val shouldUseFullRiskInfo = scanType in listOf("1", "4")

        // 构建风控信息
        val riskInfo = if (shouldUseFullRiskInfo) {
            f_2.d(reqBean)
        } else {
        f_2.e(
                reqBean.merchantId(),
                reqBean.riskParam()
            )
        }

        // 按签约类型填充风控信息
        if (isCreditSign) {
            // Credit signing adds device fields to the risk string, while the home path adds host
            // scan data derived from the params token.
            fillRiskStrInfo(riskInfo)
        } else {
            fillHostScanInfo(riskInfo, reqBean.params())
        }

        // 添加调用方风控信息
        putCallerRiskInfo(riskInfo, reqBean.callerRiskInfo())

        // 构建请求体
        return JSONObject().apply {
            n_2.q(this, "method", "")
            n_2.q(this, "params", reqBean.params())
            n_2.q(this, "risk_info", riskInfo.toJson())
            n_2.q(this, "invoke_source", if (reqBean.invokeFlag()) "0" else "1")
            n_2.q(this, "exts", JSONObject().apply {
                // 添加扩展信息
                if (!reqBean.packageName().isNullOrEmpty()) {
                    // The package name is sent encrypted, and only when it is non-empty. The same
                    // check below adds secure_request_params naming "exts.package_name", so that
                    // list names the field only when the field is present.
                    n_2.q(this, "package_name", encryptField(reqBean.packageName() ?: "", "追光唤端", "caller_app"))
                }
                // 免登录支付条件
                if (CJPayIconHolder.isNoLoginPayCondition()) {
                    n_2.q(this, "is_no_login_pay_condition", "true")
                }
            })

            // 安全请求参数
            if (!reqBean.packageName().isNullOrEmpty()) {
                val secureParams = GaltaNorSecureRequestParams().apply {
                    fields.add("exts.package_name")
                }
                n_2.q(this, "secure_request_params", secureParams.toJson(CJEncryptScene.UNKNOWN))
            }

            // 进程信息
            reqBean.processInfo()?.let { processInfo ->
                n_2.q(this, "process_info", n_2.l(processInfo))
            }
                // Every uid from the account service goes into switchable_uid_list, on both sign
                // paths.
                val cjAccountService = CJServiceManager.requireService<CJAccountService>(
                CJAccountService::class.java
            )
            n_2.q(
                this,
                "switchable_uid_list",
                n_2.w(
                    cjAccountService.allUidList()
                )
            )
        }
    }

    /**
     * 请求信用产品签约页
     */
    private fun requestCreditProduct(
        reqBean: RiskRequestBean,
        bizContentParams: JSONObject,
        callback: ResultCallback2<GaltaNorSignInfoQueryResponse>
    ) {
        val url = GaltaNorParamsUtils.i("v1/payscore/credit_product/srv_page_query")
        // Uses the raw-result call so the unparsed response text is available next to the parsed
        // object.
        currentRequest = HttpClient2.requestWithRawResult(
            url,
            GaltaNorBasicUtils.a(bizContentParams),
            GaltaNorParamsUtils.u(url, "", null),
            object : TaggedCallback<GaltaNorSignInfoQueryResponse> {
                override fun onResult(result: GaltaNorSignInfoQueryResponse?, rawResult: String) {
                    // A null parsed result leads to no callback at all. Otherwise four nested
                    // objects are copied from the raw JSON as strings, and optString gives "" for
                    // any that is missing.
                    result?.let {
                        val json = n_2.l(rawResult)
                        it.retain_info_v2_raw_string = json.optString("retain_info_v2")
                        it.promotion_voucher_info_raw_string = json.optString("promotion_voucher_info")
                        it.protocol_info_raw_string = json.optString("protocol_info")
                        it.protocol_group_names_raw_string = json.optString("protocol_group_names")
                        this@SignInfoRequester.notifySuccess(callback, it)
                    }
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    this@SignInfoRequester.notifyFailure(callback, errorCode, errorMessage)
                }
            },
            null
        )
    }

    /**
     * 请求首页签约
     */
    private fun requestHomeSignPage(
        reqBean: RiskRequestBean,
        bizContentParams: JSONObject,
        callback: ResultCallback2<GaltaNorSignInfoQueryResponse>
    ) {
        val url = GaltaNorParamsUtils.p(
            "bytepay/agreement_auth/load_home_sign_page",
            GaltaNorParamsUtils.HostAPI.CYRONEX
        )
        // The dotted method name matches the URL path. appId is passed as null, so only the
        // merchant id identifies the caller.
        val params = GaltaNorParamsUtils.m(
            "bytepay.agreement_auth.load_home_sign_page",
            bizContentParams.toString(),
            null,
            reqBean.merchantId()
        )
        currentRequest = HttpClient2.request(
            url, params,
            GaltaNorParamsUtils.u(url, "", null),
            object : ResultCallback2<GaltaNorSignInfoQueryResponse> {
                override fun onSuccess(result: GaltaNorSignInfoQueryResponse?) {
                    this@SignInfoRequester.notifySuccess(callback, result!!)
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    this@SignInfoRequester.notifyFailure(callback, errorCode, errorMessage)
                }
            }
        )
    }

    /**
     * 成功回调
     */
    private fun notifySuccess(
        callback: ResultCallback2<GaltaNorSignInfoQueryResponse>,
        result: GaltaNorSignInfoQueryResponse
    ) {
        // The per-call callback runs first, then the registered listener, then the cache is
        // written. So queryResult sees this outcome only after both have been notified.
        callback.onSuccess(result)
        this.callback?.onSuccess(result)
        cachedResult = SignInfoResult(isSuccess = true, result = result, "0", "")
    }

    /**
     * 失败回调
     */
    private fun notifyFailure(
        callback: ResultCallback2<GaltaNorSignInfoQueryResponse>,
        code: String?,
        msg: String?
    ) {
        callback.onFailure(code, msg)
        this.callback?.onFailure(code, msg)
        // A failure replaces any earlier cached success, so a later queryResult replays only the
        // most recent outcome.
        cachedResult = SignInfoResult(isSuccess = false, null, code, msg)
    }

    /**
     * 填充风控信息
     */
    private fun fillRiskStrInfo(riskInfo: GaltaNorRiskInfo) {
        // Nothing is added when risk_str is null. Each of the four keys is copied only if the
        // device JSON has it. bio_type is always written as "2" instead of its device value, and
        // the other values must be strings for the cast to pass.
        riskInfo.risk_str?.let { riskStr ->
            val deviceInfo = n_2.l(GaltaNorBasicUtils.x(CJEnv.o()))
            listOf("bio_type", "is_jailbreak", "cj_sdk", "can_rec_open_bio")
                .forEach { key ->
                    deviceInfo.opt(key)?.let { value ->
                        when (key) {
                            "bio_type" -> riskStr.riskInfoParamsMap.put("bio_type", "2")
                            else -> riskStr.riskInfoParamsMap.put(key, value as String)
                        }
                    }
                }
        }
    }

    /**
     * 填充宿主扫描信息
     */
    private fun fillHostScanInfo(riskInfo: GaltaNorRiskInfo, token: String?) {
        // A null or empty token gives an empty caller app. Otherwise the token is parsed as JSON
        // and its "package" value is used, or "" when that key is absent.
        val callerApp = if (token.isNullOrEmpty()) {
            ""
        } else {
            n_2.l(token).optString("package")
        }
        riskInfo.risk_str?.let { riskInfo ->
            val hostScanInfo = f_2.c(callerApp)
            riskInfo.hostScanInfo = hostScanInfo
        }
    }

    /**
     * 追加调用方风控信息
     */
    private fun putCallerRiskInfo(riskInfo: GaltaNorRiskInfo, callerRiskInfo: String?) {
        // A null caller risk info adds nothing. The map is created only when missing, so existing
        // entries are kept and caller_risk_info is added or replaced.
        if (callerRiskInfo == null) return
        riskInfo.risk_str.apply {
            if (jsonStringParamsMap == null) {
                jsonStringParamsMap = LinkedHashMap()
            }
            riskInfo.risk_str.jsonStringParamsMap?.put("caller_risk_info", callerRiskInfo)
        }
    }

    /**
     * 加密字符串
     *
     * @param rawData  需要加密的字符串
     * @param source   来源
     * @param field    字段名
     */
    private fun encryptField(rawData: String, source: String, field: String): String {
        // Encrypts with the UNKNOWN scene, the same scene used for secure_request_params that
        // lists this field.
        return GaltaNorEncryptHelper.g(
            CJEncryptScene.UNKNOWN,
            rawData,
            source,
            field
        )
    }

    /**
     * 签约请求结果
     */
    class SignInfoResult(
        val isSuccess: Boolean,
        val result: GaltaNorSignInfoQueryResponse?, val errorCode: String?,
        val errorMessage: String?,
    )

    companion object
}
