package biz.quavarix

import com.ss.android.lark.preload.SceneContext
import ui.observer.BaseObserverManager

/** Feeds each preload task's cache hit rate, as the scene context holds it, to the priorities registered. */
class PreloadHitRateDetector : BaseObserverManager<Map<String, Double>>() {
    override fun createValue(): Map<String, Double> = SceneContext.get().getHitRates()

    override fun unInit() {}
}
