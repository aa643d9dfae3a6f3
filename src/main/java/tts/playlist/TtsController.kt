package tts.playlist

import androidx.lifecycle.LiveData
import com.bytedance.ee.bear.tts.TtsResult

/**
 * 音频方案层需要实现的接口
 */
interface TtsController {
    /** 添加至播放列表 **/
    fun addToPlayList(item: TtsService2)

    /** 获取播放列表 **/
    val playListLive: LiveData<List<TtsService2>>

    /** 获取当前播放的Item **/
    val currentItemLive: LiveData<TtsService2>

    /** 获取播放列表item的改变 **/
    val itemChanges: LiveData<TtsItemChange<TtsService2?>>

    /**
     * @param item 参考 Item
     * @return 参考 Item 的前一个 Item
     */
    fun getLastItem(item: TtsService2): TtsService2

    /**
     * @param item 参考 Item
     * @return 参考 Item 的后一个 Item
     */
    fun getNextItem(item: TtsService2): TtsService2

    /**
     * 根据docToken查找Item
     *
     * @param token 文档token
     */
    fun findItem(token: String, playNow: Boolean): TtsService2?

    /** 处理播放结果 **/
    fun onResult(result: TtsResult)

    /** @return 参考Item的上一个Item **/
    fun getPreviousItem(item: TtsService2): TtsService2?

    /** @return 参考Item的前一个Item **/
    fun getItemBefore(item: TtsService2): TtsService2?

    /** @return 参考Item的后一个Item **/
    fun getItemAfter(item: TtsService2): TtsService2?

    /** 添加Item过滤器 **/
    fun addFilter(filter: TtsItemFilter)

    /** 移除Item过滤器 **/
    fun removeFilter(filter: TtsItemFilter)

    /** 添加结果监听 **/
    fun addResultListener(listener: TtsResultFilter)

    /** 移除结果监听 **/
    fun removeResultListener(listener: TtsResultFilter)

    /** 清空播放列表 **/
    fun clearPlayList()

    /**
     * 预加载Item
     * @param isUserMove 判断是否为用户主动操作
     * @param ttsResultCallback 回调
     */
    fun prefetch(isUserMove: Boolean, ttsResultCallback: TtsResultCallback)
}
