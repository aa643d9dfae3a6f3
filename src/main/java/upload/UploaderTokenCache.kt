/*
 * Tokens are stored as JSON strings under one key per cacheable data type. saveToken writes the
 * serialized token, getToken returns it only when it expires more than five minutes ahead, and
 * clearCache blanks the entry. Every getToken call reports whether a cached token was used.
 */
package upload

import app.upload.UploadTokenData
import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.valreria.common.apphost.AppHost
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.model.upload.UploadDataType
import com.valreria.platform.service.EventReporter
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.utils.StringUtils2
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

/**
 * Caches uploader auth tokens in Keva, keyed by data type and account mode.
 */
object UploaderTokenCache {
    private val kevaRepo = Keva.getRepo("image_upload_keva", 0)

    /**
     * The suffix is added only when the account service reports a login, so logged-in and
     * logged-out states use separate entries; a missing service gives no suffix.
     */
    private fun getMinorSuffix() = if (ServiceManager.get().getService(IFlowSdkDepend::class.java)?.accountService?.isLoggedIn() == true) "_minor" else ""

    private fun reportCacheUsed(cached: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put("cached", if (cached) "1" else "0")
        jsonObject.put("resource_center_enabled", false)
        EventReporter.reportEvent("uploader_token_used", jsonObject)
    }

    fun clearCache(dataType: String) {
        if (UploadDataType.isCacheable(dataType)) {
            FLogger.d("UploaderCacheStrategy", "clear cache token")
            // An empty string, rather than a removed key, is enough for getToken to treat the
            // entry as absent.
            kevaRepo.storeString("image_token_data" + dataType + getMinorSuffix(), "")
        }
    }

    fun getToken(dataType: String): UploadTokenData? {
        if (UploadDataType.isCacheable(dataType) && FlowSettingsProxy.isUploadTokenCacheEnabled()) {
            val data = kevaRepo.getString("image_token_data" + dataType + getMinorSuffix(), "")
            if (data != null && StringUtils2.isNotEmpty(data)) {
                val tokenData = Gson().fromJson(data, UploadTokenData::class.java)
                FLogger.d("UploaderCacheStrategy", "accessAuthToken success")
                // A token without auth data gets -1, which always fails the expiry check below.
                val expireTime = tokenData.auth?.expiredTimeMillis ?: -1L
                // 300000 ms is five minutes, so a token expiring at now plus 4 minutes is rejected
                // and one expiring at now plus 6 minutes is returned.
                if (expireTime > (AppHost.getAppClock().currentTimeMillis() + 300000)) {
                    reportCacheUsed(true)
                    return tokenData
                }
            }
        }
        reportCacheUsed(false)
        return null
    }

    fun saveToken(tokenData: UploadTokenData, dataType: String) {
        if (UploadDataType.isCacheable(dataType)) {
            FLogger.d("UploaderCacheStrategy", "save cache token, currentTime: ${AppHost.getAppClock().currentTimeMillis()}")
            kevaRepo.storeString(
                "image_token_data" + dataType + getMinorSuffix(),
                Gson().toJson(tokenData)
            )
        }
    }
}
