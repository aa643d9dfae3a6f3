/*
 * Adjusts a preload task's priority when the task is bound, using a hit-rate map keyed by the
 * task's runtime simple class name, with PreloadHitRateDetector named as its formatter class. The
 * tier step is multiplied by ten and added to the priority, and the tier sets or clears the ready
 * state.
 */
package priority

import biz.quavarix.PreloadHitRateDetector
import com.ss.android.lark.preload.SceneContext
import core.value.LifecycleEvent
import marker2.Marker2
import preload.task.PreloadTaskApi
import ui.observer.IObserver

class PreloadHitRatePriority : LifecycleEvent<Map<String, Double>>(HashMap()), Marker2 {

    private var disableValue = SceneContext.get().getHitRateDisableValue()

    companion object {
    }

    override fun bind(c: PreloadTaskApi<*, *>) {
        super.bind(c)
        val frequencyMap = this.value
        // A task whose class name is missing from the map returns early, leaving its priority and
        // ready state unchanged rather than defaulting to 0.0.
        var frequencyValue = frequencyMap?.get(c.javaClass.simpleName) ?: return
        // 按任务预加载命中率分档调整优先级，低于阈值时标记为不可用
        var priority: Int
        var enable = true
        // Example: 0.6 gives step 2, which adds 20. Exactly 0.3 is not above 0.3, so it goes on to
        // the disableValue check.
        when {
            frequencyValue > 0.9 -> priority = 8
            frequencyValue > 0.7 -> priority = 6
            frequencyValue > 0.5 -> priority = 2
            frequencyValue > 0.3 -> priority = -2
            frequencyValue > disableValue -> priority = -4
            else -> {
                priority = -6
                enable = false
            }
        }
        c.priority = c.priority + (priority * 10)
        if (enable) {
            c.readyState.isReady = true
        } else {
            c.readyState.update(false, "PreloadHitRate", mapOf("frequency" to frequencyValue))
        }
    }

    override fun isValid(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFormatterClass(): Class<IObserver<Map<String, Double>>> =
        PreloadHitRateDetector::class.java as Class<IObserver<Map<String, Double>>>
}
