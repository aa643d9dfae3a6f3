/*
 * Loads homepage boost data into a LiveData, first showing a cached value if none is held, then
 * running an Rx chain that fetches boost data, checks it, fetches its native view and publishes
 * both as one BoostViewData. Loading starts at construction only when the homepage boost feature
 * flag is on. Callers observe getBoostData() and call dispose() to stop the running chain. Any
 * failure is turned into an error code and message, logged, and published as null.
 */
package renvilix.boost

import androidx.lifecycle.MutableLiveData
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.homepage.preview.BoostViewData
import com.bytedance.ee.bear.renvilix.homepage.preview.NetError
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.SubViewType
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import log3.BearLogger

/**
 * @Description: 表格首页数据源
 */
class RenvilixBoostDataSource {

    /**
     * Observers see the cached value first, then the fetched result, or null after a failure.
     */
    private val boostData = MutableLiveData<BoostViewData>()

    /**
     * Holds only the subscription from the latest loadBoostData call.
     */
    private var disposable: Disposable? = null

    init {
        // When this is false, nothing loads until loadBoostData is called directly.
        if (RenvilixFeatures.isHomepageBoostEnabled()) {
            // 表格首页数据加载
            loadBoostData()
        }
    }

    /**
     * The cache step assigns LiveData.value, which must run on the main thread; the network result
     * is posted from a computation thread instead.
     */
    fun loadBoostData() {
        // 读取缓存数据
        if (boostData.value == null) {
            // A null cache result leaves the current value unchanged.
            loadCachedBoostData()?.let {
                boostData.value = it
            }
        }
        BearLogger.infoTagged(logTag, "loadBoostData>> start getBoostData")
        // 首页 boost 数据加载
        disposable = fetchBoostData()
                .concatMap { data ->
                    BearLogger.infoTagged(logTag, "loadBoostData>> start getNativeViewData")
                    // Throwing inside concatMap ends the chain and routes to the error consumer
                    // with code -6.
                    if (!data.isValid()) {
                        // 数据有效性验证
                        throw NetError(errorCodeInvalidData, "data invalid. $data")
                    }
                    fetchNativeViewData(data)
                            .map {
                                // Any subview type other than NativeGallery fails the load with
                                // code -5.
                                if (it.subViewType != SubViewType.NativeGallery) {
                                    // 不支持的子视图类型
                                    throw NetError(errorCodeNotGallery, "not gallery")
                                }
                                applyHomepageBoost(it)
                                // Pairs the boost data with its native view so observers get both
                                // together.
                                BoostViewData(data, it)
                            }
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(object : Consumer<BoostViewData> {
                    override fun accept(it: BoostViewData) {
                        BearLogger.infoTagged(logTag, "loadBoostData>> success")

                        // 数据加载成功
                        boostData.postValue(it)
                    }
                }, object : Consumer<Throwable> {
                    // NetError keeps its own code and message; any other Throwable becomes code -1
                    // with its message, or "unknown" when the message is null.
                    override fun accept(it: Throwable) {
                        // 错误码解析
                        val errorCode: Int
                        val errorMsg: String?
                        if (it is NetError) {
                            errorCode = it.errorCode
                            errorMsg = it.errorMsg
                        } else {
                            errorCode = errorCodeUnknown
                            errorMsg = it.message ?: unknownValue
                        }

                        // 数据加载失败
                        saveBoostCache(null)
                        // Posting null makes observers drop any cached value shown earlier.
                        boostData.postValue(null)

                        BearLogger.errorTaggedWithThrowable(logTag, "loadBoostData>> errorCode:$errorCode. errorMsg:$errorMsg", it)
                    }
                })
    }

    /**
     * 获取首页数据
     */
    fun getBoostData(): MutableLiveData<BoostViewData> {
        return boostData
    }

    /**
     * dispose
     */
    fun dispose() {
        // Does nothing if loadBoostData has never run.
        disposable?.dispose()
    }

    companion object {
        /**
         * 使用到的常量统一到一块
         */
        val logTag = "RenvilixBoostDataSource"
        val nativeViewName = "homepage_native_view_preview"
        val boostStatusPath = "/space/api/renvilix/mobile/homepage/boost_status"
        val transparentColor = "#00000000"
        val unknownValue = "unknown"

        // 错误码
        val errorCodeUnknown = -1
        /**
         * Error codes are negative so they stay apart from real result values.
         */
        val errorCodeNetwork = -2
        val errorCodeParse = -3
        val errorCodeEmpty = -4
        val errorCodeNotGallery = -5
        val errorCodeInvalidData = -6
    }
}
