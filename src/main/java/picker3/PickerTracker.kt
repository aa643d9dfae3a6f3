/*
 * Reports picker analytics for show, destroy, search, item clicks and the first recommend-list
 * render. Each public method runs its work on a cached background thread pool, so the caller never
 * waits, and any exception there is only logged. All of them go through trackEvent, which adds the
 * biz and scene names given at construction and sends the JSON event. recommendRendered is the
 * only state shared between calls, and it limits the render event to one per picker instance.
 */
package picker3

import analytics.HitPointParam
import analytics.params.ActionParam
import analytics.params.Biz2
import analytics.params.DataDuration
import analytics.params.Duration
import analytics.params.Scene2
import analytics.params.UiDurationKeys
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.log.Log
import com.ss.android.lark.statistics.Statistics
import picker.fg.PickerFgUtils
import app.report7.ModuleLogger

/**
 * 百宝箱埋点
 */
internal class PickerTracker(private val bizName: String, private val sceneName: String) {
    // 每个picker实例只上报一次首屏渲染埋点
    private var recommendRendered = false

    /**
     * 展示
     */
    fun trackShow() {
        CoreThreadPool.getDefault().getCachedThreadPool().execute {
            runCatching {
                trackEvent("picker_show")
            }.onFailure {
                ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerTracker\$trackShow\$1", "35")
                Log.e("PickerTracker", "trackShow error", it)
            }
        }
    }

    /**
     * 销毁
     */
    fun trackDestroy() {
        CoreThreadPool.getDefault().getCachedThreadPool().execute {
            runCatching {
                trackEvent("picker_destroy")
            }.onFailure {
                ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerTracker\$trackDestroy\$1", "48")
                Log.e("PickerTracker", "trackDestroy error", it)
            }
        }
    }

    /**
     * 推荐列表渲染
     */
    fun trackRecommendRender(dataDuration: Long, uiDuration: Long, recommendAction: HitPointParam) {
        // Returns before anything is scheduled once an earlier call has set the flag on the pool
        // thread, so later renders of the recommend list report nothing.
        if (recommendRendered) return
        CoreThreadPool.getDefault().getCachedThreadPool().execute {
            runCatching {
                // Set before trackEvent runs, so a send that throws, or one skipped by the
                // close-data switch, still uses up this instance's single render report.
                recommendRendered = true
                trackEvent(
                    event = "picker_recommend_render",
                    params = DataDuration.instance.withValue(dataDuration.toString())
                        .plus(UiDurationKeys.instance.withValue(uiDuration.toString()))
                        .plus(recommendAction)
                )
            }.onFailure {
                ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerTracker\$trackRecommendRender\$1", "104")
                Log.e("PickerTracker", "trackRecommendRender error", it)
            }
        }
    }

    /**
     * 搜索
     */
    fun trackSearch(action: HitPointParam, duration: Long = 0) {
        CoreThreadPool.getDefault().getCachedThreadPool().execute {
            runCatching {
                // Only a SUCCESS action carries a duration. For example, SUCCESS with duration 250
                // adds a Duration of "250", while any other action is sent as it is and the
                // duration is ignored.
                val actionCopy = if (action == ActionParam.SUCCESS) {
                    action.plus(Duration.instance.withValue(duration.toString()))
                } else {
                    action
                }

                trackEvent(
                    event = "picker_search",
                    params = actionCopy
                )
            }.onFailure {
                ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerTracker\$trackSearch\$1", "84")
                Log.e("PickerTracker", "trackSearch error", it)
            }
        }
    }

    /**
     * 点击事件
     */
    fun trackClickItem(pickerScene: HitPointParam, clickResult: HitPointParam) {
        CoreThreadPool.getDefault().getCachedThreadPool().execute {
            runCatching {
                trackEvent(
                    event = "picker_click_item",
                    params =pickerScene.plus(clickResult)
                )
            }.onFailure {
                ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerTracker\$trackClickItem\$1", "64")
                Log.e("PickerTracker", "trackClickItem error", it)
            }
        }
    }

    private fun trackEvent(event: String, params: HitPointParam? = null) {
        // With the close-data switch on, nothing is logged or sent for any event.
        if (PickerFgUtils.isCloseDataEnabled()) return
        // When there are no params, as for picker_show and picker_destroy, only biz and scene are
        // sent. Otherwise both are added to the given params.
        val eventParams = if (params == null) {
            Biz2.instance.withValue(bizName)
                .plus(Scene2.instance.withValue(sceneName))
        } else {
            params.plus(Biz2.instance.withValue(bizName))
                .plus(Scene2.instance.withValue(sceneName))
        }
        // The log line lists only biz and scene, not the event-specific params.
        val message = "eventName: $event\neventParams: biz -- $bizName, scene -- $sceneName"
        ModuleLogger.trace("modules/platform-feature/picker/picker-base/", "PickerTracker", "119")
        Log.i("PickerTracker", message)
        Statistics.sendEvent(event, eventParams.toJson())
    }
}
