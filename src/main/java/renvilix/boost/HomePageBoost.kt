/*
 * Loads, caches and restores the home page boost preview. fetchBoostData fetches the boost status.
 * fetchNativeViewData takes a HomePageBoostData's base token, table id and view id and parses a
 * nested cached view payload into RenvilixNativeViewData. saveBoostCache stores a BoostViewData as
 * JSON in the "renvilix" key-value store. loadCachedBoostData reads that entry back, marks it as
 * restored and applies the gallery display settings through applyHomepageBoost, and it writes null
 * over an entry that fails to read.
 */
package renvilix.boost

import bitablerequest.NativeViewRequest
import com.bytedance.ee.bear.renvilix.common.JsonUtils2
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostViewData
import com.bytedance.ee.bear.renvilix.homepage.preview.HomePageBoostData
import com.bytedance.ee.bear.renvilix.homepage.preview.NetError
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewData
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.Result
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ss.android.lark.utils.LarkContext
import io.reactivex.Flowable
import quavara.getKvStore
import log3.BearLogger
import services.resolveApplication

/*
 * 首页加速预览相关网络层
 */

fun fetchBoostData(): Flowable<HomePageBoostData> {
    return resolveApplication(LarkContext.getApplication(), NetService::class.java)
        .withParser { input: String? ->
            val jsonObject = Gson().fromJson(input, JsonObject::class.java)
            // A missing code falls back to ERROR_CODE_NETWORK. Success needs both code 0 and a
            // data object; otherwise a NetError is thrown with the server msg, or UNKNOWN when msg
            // is missing.
            val code = jsonObject["code"]?.asInt ?: HomePageBoostConstants.ERROR_CODE_NETWORK

            val data = jsonObject["data"]?.asJsonObject

            if (code == 0 && data != null) {
                // data 结构不复杂，直接用gson解析
                val boostData = Gson().fromJson(data, HomePageBoostData::class.java)
                // The parser wraps the parsed object in a Result, and the map below unwraps it
                // back to the plain data.
                Result<HomePageBoostData>().also { it.data = boostData }
            } else {
                BearLogger.errorTagged(HomePageBoostConstants.LOG_TAG, "getHomePageBoostData>> error.")
                val msg = jsonObject["msg"]?.asString ?: HomePageBoostConstants.UNKNOWN
                throw NetError(code, msg)
            }
        }
        .fetch(NetService.ApiRequest<HomePageBoostData>(HomePageBoostConstants.URL_HOMEPAGE_BOOST_STATUS))
        .map { response: Result<HomePageBoostData> -> response.data }
}

fun fetchNativeViewData(boostData: HomePageBoostData): Flowable<RenvilixNativeViewData> {
    return resolveApplication(LarkContext.getApplication(), NetService::class.java)
        .withParser { input: String? ->
            // 任何失败（包括服务端返回的错误）都统一转换为解析错误
            try {
                val jsonObject = Gson().fromJson(input, JsonObject::class.java)
                val code = jsonObject["code"]?.asInt ?: HomePageBoostConstants.ERROR_CODE_PARSE

                if (code == 0) {
                    // mobileViewCache也是嵌套的json格式
                    val cacheJson = jsonObject
                        .getAsJsonObject("data")
                        .getAsJsonObject("mobileViewCacheData")
                        .get("mobileViewCache")
                        .asString
                    // The inner string is parsed a second time, and only its viewData object
                    // becomes the RenvilixNativeViewData.
                    val cacheObject = Gson().fromJson(cacheJson, JsonObject::class.java)
                    val data = cacheObject.getAsJsonObject("viewData")
                    val viewData = JsonUtils2.getGson().fromJson(data, RenvilixNativeViewData::class.java)
                    // The raw inner data object is also kept as a JSON string in dataJson, next to
                    // the typed fields.
                    viewData.dataJson = data.getAsJsonObject("data").toString()
                    Result<RenvilixNativeViewData>().also { it.data = viewData }
                } else {
                    BearLogger.infoTagged(HomePageBoostConstants.LOG_TAG, "getNativePreviewData>> error.")
                    val msg = jsonObject["msg"]?.asString ?: HomePageBoostConstants.UNKNOWN
                    throw NetError(code, msg)
                }
            } catch (e: Throwable) {
                BearLogger.errorTaggedWithThrowable(HomePageBoostConstants.LOG_TAG, "getNativePreviewData error.", e)
                // The server code and msg from the branch above are dropped here, so callers get
                // ERROR_CODE_EMPTY with a fixed message for every failure.
                throw NetError(HomePageBoostConstants.ERROR_CODE_EMPTY, "getNativePreviewData parse error")
            }
        }
        .fetch(
            NativeViewRequest.create(boostData.baseToken,
            boostData.tableID,
                boostData.viewID,
                "1",
                ""))
        .map { response: Result<RenvilixNativeViewData> -> response.data }
}

fun saveBoostCache(boostViewData: BoostViewData?) {
    // A null argument stores null under CACHE_NAME, and loadCachedBoostData relies on this after a
    // failed read.
    val cacheData = boostViewData?.let { JsonUtils2.getGson().toJson(boostViewData) }
    getKvStore("renvilix").putString(HomePageBoostConstants.CACHE_NAME, cacheData)
}

fun applyHomepageBoost(nativeView: RenvilixNativeViewData) {
    (nativeView.data as? GalleryViewData)?.apply {
        setting?.apply {
            isRecordCardMode = false
            background = HomePageBoostConstants.TRANSPARENT_COLOR
            isHomepageBoost = true
        }
    }
}

fun loadCachedBoostData(): BoostViewData? {
    // TODO 应处理下时效性问题
    try {
        // The read defaults to null when nothing is stored. Missing data, or an entry whose
        // isValid is not true, returns null without touching the store.
        val cacheData: String? = getKvStore("renvilix").getString(HomePageBoostConstants.CACHE_NAME, null)
        val boostViewData = cacheData?.let { JsonUtils2.getGson().fromJson(cacheData, BoostViewData::class.java) }

        if (boostViewData?.isValid == true) {
            // Only restored data gets this flag, and the gallery settings are applied to the
            // restored view before it is returned.
            boostViewData.isFromCache = true
            applyHomepageBoost(boostViewData.nativeViewData)

            return boostViewData
        }
    } catch (e: Exception) {
        // Any exception while reading or parsing overwrites the stored entry with null, and the
        // function then returns null.
        saveBoostCache(null)
    }

    return null
}
