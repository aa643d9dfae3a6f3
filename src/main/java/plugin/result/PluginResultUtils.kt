/*
 * Turns plugin handler output and error codes into LKPluginHandleResult objects whose data is a
 * JSONObject carrying errMsg and, for errors, errno and errString. toPluginResult picks a path by
 * runtime type. Results pass through unchanged, and response models go through responseToResult
 * and responseToJson. JSONObjects are wrapped directly, and anything else is serialized with
 * fastjson and reparsed. JSON built by buildResultJson or responseToJson also goes through
 * addTestParams. buildResult always sets cease to true.
 */
package plugin.result

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.norriren.framework.apiplugin.common.LKBaseResponseModel
import com.norriren.framework.apiplugin.entity.LKPluginHandleResult
import com.ss.android.lark.log.Log
import app.errcode.ApiErrCode
import app.errcode.ErrorPayload
import errors.CommonError
import app.syvoria.service.SyvoRiaServiceImpl
import org.json.JSONException
import org.json.JSONObject
import paramerror.ParamError
import app.plugin4.PluginUtils

internal object PluginResultUtils {

    /**
     * 构造插件结果 JSONObject
     *
     * @param errMsg 错误信息
     * @param error 错误码（errno）及错误信息（errString）
     */
    private fun buildResultJson(errMsg: String?, error: ErrorPayload?): JSONObject {
        val json = JSONObject()
        try {
            json.put("errMsg", errMsg)
            // errno and errString are added only for a non-null error with a nonzero code, so code
            // 0 gives a JSON holding just errMsg.
            if (error != null && error.code != 0) {
                json.put("errno", error.code)
                json.put("errString", error.message)
            }
            addTestParams(json)
        } catch (e: JSONException) {
            Log.e("PluginResultUtils", "put errMsg jsonException: ${e.message}")
        }
        return json
    }

    fun addTestParams(json: JSONObject) {
        // The feature switch is read on every call, so toggling it affects the next result built.
        if (SyvoRiaServiceImpl.getInstance().isEnable("op_client_api_add_test_params_enable")) {
            json.put("isNewApiPlugin", "true")
        }
    }

    fun errorResult(apiErrCode: ApiErrCode): LKPluginHandleResult {
        return buildResult(apiErrCode.code, buildResultJson(apiErrCode.message, null))
    }

    fun errorToJson(error: ErrorPayload): JSONObject {
        return buildResultJson(error.message, error)
    }

    fun createError(errMsg: String?, bridgeName: String?): ErrorPayload {
        // A null or unrecognized errMsg falls to ParamError.UNKNOWN_ERROR, while the three known
        // strings carry bridgeName into the error.
        return when (errMsg) {
            "no_require_params" -> ParamError.valueEmpty(bridgeName)
            "illegal_value" -> ParamError.invalidValue(bridgeName)
            "illegal_params_type" -> ParamError.wrongType(bridgeName)
            else -> ParamError.UNKNOWN_ERROR
        }
    }

    fun buildErrorJson(errMsg: String?, bridgeName: String?): JSONObject {
        val error = createError(errMsg, bridgeName)
        // The top-level errMsg is always the generic invalid-params message, and the specific
        // cause goes only into errno and errString.
        return buildResultJson(CommonError.INVALID_PARAMS.message, error)
    }

    fun toPluginResult(data: Any): LKPluginHandleResult {
        when (data) {
            is LKPluginHandleResult -> return data
            is LKBaseResponseModel -> return responseToResult(data)
            is JSONObject -> return buildResult(Int.MIN_VALUE, data)
        }
        val json = JSON.toJSONString(data)
        try {
            // If the serialized form is not a JSON object, the constructor throws and an
            // internal-error result is returned. For example, listOf(1) serializes to "[1]".
            return buildResult(Int.MIN_VALUE, JSONObject(json))
        } catch (e: JSONException) {
            Log.e("OpenBasePlugin", "JSONException", e)
            return errorResult(CommonError.INTERNAL_ERROR)
        }
    }

    /**
     * 将 Response 转为 Result
     *
     * @param model Response
     */
    fun responseToResult(model: LKBaseResponseModel): LKPluginHandleResult {
        // 返回值
        val json = responseToJson(model)
        val builder = LKPluginHandleResult.Builder()
        // Cease comes from the model here, unlike buildResult, which forces it to true.
        builder.setData(json).setCease(model.isCease)
        // A code is set only when array buffers are present and the model failed, and it relies on
        // a failed model having apiErrCode.
        if (PluginUtils.hasArrayBuffer(model)) {
            if (model.isFail) {
                builder.setCode(model.apiErrCode!!.code)
            }
            builder.setArrayBuffers(model.arrayBuffers)
        }
        return builder.build()
    }

    /**
     * 构造 JSONObject: 添加 errMsg 等参数；
     *
     * @param response 响应内容
     */
    fun responseToJson(response: LKBaseResponseModel): JSONObject {
        return try {
            // 其他字段 (model - 所有子类)
            val result = response.toJSONObject()
            PluginUtils.removeRejectedParams(result, response)
            // errMsg is written after the rejected params are removed, so it replaces any errMsg
            // field produced by toJSONObject.
            result.put("errMsg", getErrorMessage(response))
            addTestParams(result)
            return result
        } catch (e: Exception) {
            Log.e("PluginResultUtils", "JSONException when new JSONObject", e)
            val errString = CommonError.INTERNAL_ERROR.message
            buildResultJson(errString, null)
        }
    }

    fun buildResult(code: Int, data: JSONObject): LKPluginHandleResult {
        return LKPluginHandleResult.Builder()
            .setData(data)
            .setCode(code)
            .setCease(true)
            .build()
    }

    /**
     * 构造 Response 的错误信息
     *
     * 若用户设置了自定义报错信息，以自定义报错信息为准
     *
     * @param response 响应
     */
    private fun getErrorMessage(response: LKBaseResponseModel): String? {
        val error: ApiErrCode? = response.apiErrCode
        // Returning null makes the put in responseToJson drop the errMsg key rather than store a
        // value.
        return if (error == null) null
        else {
            // A non-empty customErrMsg overrides the error code's own message.
            if (TextUtils.isEmpty(response.customErrMsg))
                error.message
            else
                response.customErrMsg
        }
    }
}
