// Stand-in for the payment SDK's basic helpers (com.android.ttcjpaysdk.base.utils): screen size,
// dp to px, request params from JSON, and the device and risk info a payment request carries.
// This device reports no biometrics and no rooting; the risk params name the merchant and the
// device's make, model and OS.
package com.android.ttcjpaysdk.base.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import org.json.JSONObject

object GaltaNorBasicUtils {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    /** [getScreenWidth] under its short name. */
    @JvmStatic
    fun o(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun dipToPX(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    /** The top-level values of [json] as request params (nested values as their JSON text). */
    @JvmStatic
    fun a(json: JSONObject?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        json?.keys()?.forEach { key -> params[key] = json.opt(key)?.toString() ?: "" }
        return params
    }

    /** This device's info, as JSON text. */
    @JvmStatic
    fun x(context: Context?): String = JSONObject()
        .put("bio_type", "0")
        .put("is_jailbreak", "0")
        .put("cj_sdk", "1")
        .put("can_rec_open_bio", "0")
        .toString()

    @JvmStatic
    fun getDevInfo(merchantId: String?): JSONObject = JSONObject()
        .put("merchant_id", merchantId ?: "")
        .put("device_brand", Build.BRAND ?: "")
        .put("device_model", Build.MODEL ?: "")
        .put("os", "Android")
        .put("os_version", Build.VERSION.RELEASE ?: "")

    /** The risk params of a request for [merchantId], as JSON text. */
    @JvmStatic
    fun getRiskInfoParams(merchantId: String?): String = JSONObject()
        .put("risk_str", getDevInfo(merchantId))
        .toString()

    /** The biometrics [userId] may pay with, as JSON text (none here: type 0). */
    @JvmStatic
    fun getBioInfo(userId: String?): String = JSONObject().put("bio_type", 0).toString()
}
