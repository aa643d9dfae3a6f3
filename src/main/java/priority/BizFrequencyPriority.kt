/*
 * Adjusts a preload task's priority when the task is bound, using a per-Biz frequency map held as
 * this event's value, with BizFrequencyDetector named as its formatter class. The tier step that
 * matches the score is multiplied by ten and added to the task's existing priority. The same tier
 * sets or clears the task's ready state.
 */
package priority

import biz.quavarix.BizFrequencyDetector
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.preload.SceneContext
import core.value.LifecycleEvent
import marker2.Marker2
import preload.task.PreloadTaskApi
import ui.observer.IObserver

class BizFrequencyPriority : LifecycleEvent<Map<Biz, Double>>(HashMap()), Marker2 {

    private var disableValue = SceneContext.get().getBizFrequencyDisableValue()

    companion object {
    }

    override fun bind(c: PreloadTaskApi<*, *>) {
        super.bind(c)
        val frequencyMap = this.value
        // A Biz that is absent from the map scores 0.0, which falls into the disabled tier unless
        // disableValue is negative.
        val frequencyValue = frequencyMap?.get(c.getBiz()) ?: 0.0
        // 按业务使用频率分档调整优先级，低于阈值时标记为不可用
        var priority: Int
        var enable = true
        // Example: 0.8 gives step 5, which adds 50; 0.05 with disableValue 0.02 gives -5, which
        // subtracts 50.
        when {
            frequencyValue > 0.9 -> priority = 7
            frequencyValue > 0.7 -> priority = 5
            frequencyValue > 0.5 -> priority = 1
            frequencyValue > 0.3 -> priority = -1
            frequencyValue > 0.1 -> priority = -3
            frequencyValue > disableValue -> priority = -5
            else -> {
                priority = -8
                enable = false
            }
        }
        c.priority = c.priority + (priority * 10)
        if (enable) {
            c.readyState.isReady = true
        } else {
            c.readyState.update(false, "BizFrequency", mapOf("frequency" to frequencyValue))
        }
    }

    override fun isValid(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFormatterClass(): Class<IObserver<Map<Biz, Double>>> =
        BizFrequencyDetector::class.java as Class<IObserver<Map<Biz, Double>>>
}
