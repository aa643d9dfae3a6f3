/*
 * Sends wallet risk features to a server endpoint and runs bank-card detection and card-number
 * recognition on bitmaps through shared services. Risk features get common host fields and are
 * encrypted, wrapped and posted to the edge-feature endpoint. RiskUploadCallback reports the
 * outcome and, on an unparsed or unsuccessful reply, schedules one delayed retry whose callback
 * reports again and cancels its Timer. Card tasks hand the bitmap to PitayaService, and their
 * callbacks turn the task output into result codes for the caller before logging a timing event.
 * The object keeps no state of its own; each call carries its data in its callback instances.
 */
package teldalix

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import app.bridge.events.EventCallback
import app.log5.Logger2
import caijing.service.CJServiceManager
import com.android.ttcjpaysdk.base.GaltaNorHostInfo
import com.android.ttcjpaysdk.base.GaltaNorManager
import com.android.ttcjpaysdk.base.encrypt.CJEncryptScene
import com.android.ttcjpaysdk.base.encrypt.GaltaNorEncryptHelper
import com.android.ttcjpaysdk.base.ktextension.putSafely
import com.android.ttcjpaysdk.base.service.ICJPayTeldalixService
import com.android.ttcjpaysdk.base.utils.GaltaNorParamsUtils
import com.bytedance.caijing.sdk.infra.base.api.pitaya.PitayaService
import com.bytedance.caijing.sdk.infra.base.env.CJEnv
import com.bytedance.caijing.sdk.infra.base.event.CJReporter
import net.HttpClient2
import net.JsonCallback
import org.json.JSONArray
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

object TeldalixManager {
    /**
     * Everything runs inside a catch-all, so a failure while adding fields, encrypting or starting
     * the post is reported as a teldalix_exception event and never reaches the caller.
     * addCommonParams writes into the caller's own JSONObject before it is serialized.
     */
    fun uploadRiskFeatures(data: JSONObject) {
        try {
            addCommonParams(data)
            val encryptedData = GaltaNorEncryptHelper.encryptWithSaltAndFlag(
                encryptScene = CJEncryptScene.TELDALIX,
                data = data.toString(),
                saltKey = "BK5kChbukrzB1k9mUvcTLeQmWOkiw6+eI3UcJETPjYtsrh5veDxDVg4E/VzyIeRTKdddC6dkNCv5UdwVy6055kc=",
                from = "caijing_risk_sdk_feature_async",
                caller = "caijing_risk_sdk_feature_async",
                isAsync = true
            )
            // finalData is both posted now and kept by RiskUploadCallback, so a retry resends this
            // same encrypted body rather than encrypting again.
            val finalData = JSONObject()
            finalData.putSafely("data", encryptedData)
            finalData.putSafely("encrypt_type", "")
            uploadEdgeFeature(
                data = finalData,
                callback = RiskUploadCallback(finalData)
            )
        } catch (t: Throwable) {
            CJReporter.reportThrowable(
                context = null,
                eventName = "teldalix_exception",
                errorType = 1,
                throwable = t
            )
        }
    }

    fun detectBankcardOcr(bitmap: Bitmap, callback: ICJPayTeldalixService.IOCRCallback) {
        // Captured before the service lookup, so the reported duration covers the lookup, the task
        // run and the wait for its callback.
        val startTime = System.currentTimeMillis()
        // If PitayaService is not registered, the safe call skips runTask and the callback is
        // never invoked, so the caller gets no result at all.
        val teldalixService = CJServiceManager.getService40(PitayaService::class.java)
        teldalixService?.runTask(
            id = "1792",
            patternType = 2,
            taskDesc = "card_detect",
            bitmap = bitmap,
            callback = CardNoOcrCallback(startTime, callback, bitmap)
        )
    }

    /**
     * Uses the same task id and description as detectBankcardOcr and differs only by patternType 1
     * instead of 2. The result arrives through CardDetectCallback, and nothing happens if the
     * service is missing.
     */
    fun detectCard(bitmap: Bitmap, callback: ICJPayTeldalixService.ICardDetectCallback) {
        val startTime = System.currentTimeMillis()
        val teldalixService = CJServiceManager.getService40(PitayaService::class.java)
        teldalixService?.runTask(
            id = "1792",
            patternType = 1,
            taskDesc = "card_detect",
            bitmap = bitmap,
            callback = CardDetectCallback(startTime, callback, bitmap)
        )
    }

    /**
     * Both upload callbacks call this, so one upload produces one or two wallet_risk_event_upload
     * events.
     */
    private fun sendRiskEvent(outputData: Map<String, Any>) {
        val context = GaltaNorManager.getInstance().getCJContext()
        CJReporter.reportBizEventDefaults(
            context,
            "wallet_risk_event_upload",
            outputData
        )
    }

    /**
     * result is 1 when the task run succeeded and 0 otherwise, separate from the task's own code.
     * An exception in one put skips the fields after it, but the event is still sent.
     */
    private fun sendCardDetectResult(result: Int, code: Int?, error: String?, outputDataJson: JSONObject?, duration: Long) {
        val outputData = GaltaNorParamsUtils.getCommonLogParams("", "")
        try {
            outputData.put("result", result)
            // A missing code, as on every failed run, is logged as -99.
            outputData.put("code", code ?: -99)
            outputData.put("error_msg", error ?: "")
            outputData.put("out_put_data", outputDataJson?.toString() ?: "")
            outputData.put("time", duration)
        } catch (e: Exception) {
        }
        GaltaNorManager.getInstance().reportEvent(
            "wallet_rd_ocr_card_detect_result",
            outputData
        )
    }

    private fun sendOcrResult(code: Int, err: String?, time: Long, card: String, width: Int, height: Int, payload: JSONObject?) {
        val outputData = GaltaNorParamsUtils.getCommonLogParams("", "")
        // Counts characters without spaces, e.g. "1234 5678" gives 8, and an empty card gives 0.
        val cardLength = card.replace(regex = Regex(" "), replacement = "").length
        try {
            outputData.put("code", code)
            outputData.put("msg", err ?: "")
            outputData.put("time", time)
            outputData.put("card_no_length", cardLength)
            outputData.put("img_info", "img_width: $width, img_height: $height")
            // Pixel count, e.g. 1080 by 720 gives 777600.
            outputData.put("img_resolution", width * height)
            if (payload != null) {
                // optDouble yields NaN for a missing or non-numeric key and NaN.toInt() is 0, so
                // absent timings are logged as 0. Fractions are truncated, e.g. 12.9 becomes 12.
                outputData.put("alg_cost", payload.optDouble("alg_cost").toInt())
                outputData.put("text_det_cost", payload.optDouble("text_det_cost").toInt())
                outputData.put("card_crop_cost", payload.optDouble("card_crop_cost").toInt())
                outputData.put("card_det_cost", payload.optDouble("card_det_cost").toInt())
                outputData.put("text_crop_costs", payload.optJSONArray("text_crop_costs"))
                outputData.put("text_rec_costs", payload.optJSONArray("text_rec_costs"))
                // Each per-step cost array is reduced to its largest entry by maxCost.
                outputData.put("text_crop_max_cost", maxCost(payload.optJSONArray("text_crop_costs")))
                outputData.put("text_rec_max_cost", maxCost(payload.optJSONArray("text_rec_costs")))
            }
        } catch (e: Exception) {
        }
        GaltaNorManager.getInstance().reportEvent(
            "wallet_rd_native_bankcard_ocr_result",
            outputData
        )
    }

    /**
     * The serialized body goes to getHttpData as its payload argument. The reply reaches only the
     * given callback.
     */
    private fun uploadEdgeFeature(data: JSONObject, callback: JsonCallback) {
        val edgeFeatureUrl = "${GaltaNorParamsUtils.getServerDomain()}/omega/edgefeature"
        val query = GaltaNorParamsUtils.getHttpData(
            "caijing_risk_sdk_feature_async",
            data.toString(),
            "",
            ""
        )
        // Set after getHttpData, so each attempt, including the retry, carries its own send time.
        // A key of the same name from getHttpData would be replaced.
        query["timestamp"] = System.currentTimeMillis().toString()
        // Headers are computed from the full URL, so they are built for the same URL that is
        // posted.
        val headers = GaltaNorParamsUtils.getHttpHeaders(
            edgeFeatureUrl,
            "caijing_risk_sdk_feature_async",
            emptyMap()
        )
        HttpClient2.post(
            url = edgeFeatureUrl,
            query = query,
            headers = headers,
            jsonCallback = callback
        )
    }

    // Sends the upload again after 5 seconds.
    private fun scheduleUploadTimeout(originalData: JSONObject) {
        // Each retry gets its own Timer, and so its own background thread.
        val timer = Timer()
        timer.schedule(FeatureUploadTask(originalData, timer), 5000)
    }

    /**
     * Handles the first upload attempt and holds the encrypted body so it can pass it to the
     * retry.
     */
    class RiskUploadCallback(private val originalData: JSONObject) : JsonCallback {
        /**
         * onParsed is treated as a failure: it reports -1 in both fields and always schedules the
         * retry.
         */
        override fun onParsed(response: JSONObject?) {
            sendRiskEvent(mapOf(
                "error_code" to "-1",
                "error_msg" to "-1"
            ))
            scheduleUploadTimeout(originalData)
        }

        /**
         * A null response gives empty strings for both the code and the message.
         */
        override fun onResponse(response: JSONObject?) {
            val retCode = response?.optString("ret_code") ?: ""
            val retMsg = response?.optString("ret_msg") ?: ""
            sendRiskEvent(mapOf(
                "error_code" to retCode,
                "error_msg" to retMsg
            ))
            // Only "OM0000" stops the retry. Any other code, including the empty one from a null
            // response, schedules the single delayed attempt.
            if (retCode != "OM0000") {
                scheduleUploadTimeout(originalData)
            }
        }
    }

    /**
     * Runs on the timer's thread five seconds later and posts the stored body once more. It never
     * schedules another attempt, so each upload is tried at most twice.
     */
    class FeatureUploadTask(private val originalData: JSONObject, private val timer: Timer) : TimerTask() {
        override fun run() {
            uploadEdgeFeature(originalData, FeatureUploadCallback(timer))
        }

        /**
         * Reports the same way as RiskUploadCallback but never retries; both outcomes end by
         * cancelling the timer.
         */
        class FeatureUploadCallback(private val timer: Timer) : JsonCallback {
            override fun onParsed(response: JSONObject?) {
                sendRiskEvent(mapOf(
                    "error_code" to "-1",
                    "error_msg" to "-1"
                ))
                // Cancelling stops the Timer made for this retry and lets its thread end.
                timer.cancel()
            }

            override fun onResponse(response: JSONObject?) {
                val retCode = response?.optString("ret_code") ?: ""
                val retMsg = response?.optString("ret_msg") ?: ""
                sendRiskEvent(mapOf(
                    "error_code" to retCode,
                    "error_msg" to retMsg
                ))
                timer.cancel()
            }
        }
    }

    /**
     * Maps detect output to caller codes. Code 0 with coordinates gives 100 and the original
     * bitmap, code -4 gives 103, and any other output of a successful run gives 101. A failed run
     * gives 11. Every result except 100 passes a null bitmap.
     */
    class CardDetectCallback(
        private val startTime: Long,
        private val callback: ICJPayTeldalixService.ICardDetectCallback,
        private val bitmap: Bitmap
    ) : EventCallback {

        override fun onEvent(success: Boolean, error: String?, outputDataPTY: JSONObject?, packageInfo: String?) {
            val duration = System.currentTimeMillis() - startTime
            if (success) {
                val code = outputDataPTY?.optInt("code")
                val msg = outputDataPTY?.optString("msg") ?: ""
                val coordinates = outputDataPTY?.optJSONArray("coordinates")

                // optInt returns 0 when "code" is absent, so output with coordinates but no code
                // still gives 100. Code 0 without coordinates falls through to 101.
                if (code != null && code == 0 && coordinates != null) {
                    callback.onResult(
                        code = 100,
                        msg = "success",
                        bitmap = bitmap
                    )
                } else if (code != null && code == -4) {
                    callback.onResult(
                        code = 103,
                        msg = msg,
                        bitmap = null
                    )
                } else {
                    callback.onResult(
                        code = 101,
                        msg = msg,
                        bitmap = null
                    )
                }
                // The event logs the raw task code and full output whatever the caller received.
                sendCardDetectResult(1, code, error, outputDataPTY, duration)
            } else {
                callback.onResult(
                    code = 11,
                    msg = "",
                    bitmap = null
                )
                // Only the failed run also writes a log line with the error and package info.
                sendCardDetectResult(0, null, error, outputDataPTY, duration)
                Logger2.i2("GaltaNorTeldalixManager", "card_detect: success: $success, error: $error, outputDataPTY: $outputDataPTY， packageInfo: $packageInfo")
            }
        }
    }

    /**
     * Maps card-number output to a code for the caller and a separate code for the event logged by
     * sendOcrResult; the two can differ.
     */
    class CardNoOcrCallback(
        private val startTime: Long,
        private val callback: ICJPayTeldalixService.IOCRCallback,
        private val bitmap: Bitmap
    ) : EventCallback {

        override fun onEvent(success: Boolean, error: String?, outputDataPTY: JSONObject?, packageInfo: String?) {
            val duration = System.currentTimeMillis() - startTime
            // These feed only the event, not the caller. They mirror the task's code and message,
            // become 101 and "exception" after an exception, and become 102 with the error on a
            // failed run.
            var responseCode: Int
            var responseMsg: String
            var cardNo = ""
            var trace: JSONObject? = null
            if (success) {
                try {
                    val code = outputDataPTY?.optInt("code")
                    val msg = outputDataPTY?.optString("msg")
                    // code is null only when outputDataPTY is null. The event then logs 100, while
                    // the caller gets 101 from the final else branch.
                    responseCode = code ?: 100
                    responseMsg = msg ?: ""
                    trace = outputDataPTY?.optJSONObject("trace")

                    // Code 0 alone is not enough: result.card_no.text must be non-empty, or the
                    // caller gets 101.
                    if (code != null && code == 0) {
                        val card = outputDataPTY?.optJSONObject("result")
                            ?.optJSONObject("card_no")
                        cardNo = card?.optString("text") ?: ""
                        if (cardNo.isEmpty()) {
                            callback.onResult(
                                code = 101,
                                msg = msg ?: "failed",
                                cardData = null
                            )
                        } else {
                            val imgData = card?.opt("text_img")
                            // A missing service leaves an empty array, and then cropped_img is
                            // sent as an empty string instead of Base64.
                            val cutImg = CJServiceManager.getService40(PitayaService::class.java)?.compress(imgData) ?: ByteArray(0)
                            callback.onResult(
                                code = 100,
                                msg = "success",
                                cardData = JSONObject().apply {
                                    put("card_no", cardNo)
                                    // NO_WRAP keeps the Base64 text free of line breaks inside the
                                    // JSON string.
                                    put("cropped_img", if (cutImg.isEmpty()) "" else Base64.encodeToString(cutImg, Base64.NO_WRAP))
                                }
                            )
                        }
                    } else if (code != null && code == -8) {
                        // Task code -8 reaches the caller as 104, while the event keeps -8.
                        callback.onResult(
                            code = 104,
                            msg = msg ?: "failed",
                            cardData = null
                        )
                    } else {
                        callback.onResult(
                            code = 101,
                            msg = msg ?: "failed",
                            cardData = null
                        )
                    }
                } catch (e: Exception) {
                    // Catches exceptions from parsing, compression or the caller's onResult, and
                    // reports 101 to the caller.
                    callback.onResult(
                        code = 101,
                        msg = "failed",
                        cardData = null
                    )
                    Logger2.e3("GaltaNorTeldalixManager", "bankcardOCR card_detect: success: $success, error: $error, code: 101， msg: $e")
                    // Overwrites any values set before the throw, so the event shows 101 and
                    // "exception".
                    responseCode = 101
                    responseMsg = "exception"
                }
            } else {
                callback.onResult(
                    code = 11,
                    msg = "task fun error",
                    cardData = null
                )
                // The caller sees 11, while the event records 102 and the task's error text.
                responseCode = 102
                responseMsg = "task fun error: $error"
                Logger2.i2("GaltaNorTeldalixManager", "bankcardOCR card_detect: success: $success, error: $error, code: $responseCode， msg: $responseMsg")
            }
            // Runs on every path. cardNo stays empty unless code 0 produced a number. trace is
            // null on a failed run or if the exception came before it was read.
            sendOcrResult(responseCode, responseMsg, duration, cardNo, bitmap.width, bitmap.height, trace)
        }
    }

    /**
     * Returns the largest entry truncated to an int, or 0 for null, empty, all-negative or
     * non-numeric arrays, e.g. [12.7, 40.2, 3] gives 40.
     */
    private fun maxCost(costs: JSONArray?): Int {
        var max = 0
        if (costs != null) {
            try {
                val len: Int = costs.length()
                repeat(len) { index ->
                    val current = costs.optDouble(index).toInt()
                    // A NaN entry converts to 0 and negatives never replace the starting 0, so the
                    // result is never below 0.
                    if (current > max) {
                        max = current
                    }
                }
            } catch (e: Exception) {
            }
        }
        return max
    }

    /**
     * Adds host and SDK fields to the given object in place. A null object is left as it is.
     */
    private fun addCommonParams(params: JSONObject?) {
        if (params != null) {
            params.putSafely("aid", CJEnv.getHostAid2())
            // No separator is added, so release 13 gives "Android13".
            params.putSafely("os_name", "Android" + Build.VERSION.RELEASE)
            params.putSafely("app_platform", "native")
            params.putSafely("galtanor_sdk_version", CJEnv.getSdkVersionName3Digit())
            params.putSafely("params_for_special", "tppp")
            params.putSafely("font_size", GaltaNorHostInfo.fontScale)
            params.putSafely("host_version_code", CJEnv.getHostVersionCode2())
            params.putSafely("host_update_version_code", CJEnv.getHostUpdateVersionCode2())
        }
    }
}
