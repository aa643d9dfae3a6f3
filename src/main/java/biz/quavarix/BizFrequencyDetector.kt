/*
 * An observer manager whose value is read fresh from SceneContext each time createValue runs;
 * unInit has nothing to release.
 */
package biz.quavarix

import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.preload.SceneContext
import ui.observer.BaseObserverManager

/** Feeds each business's share of use, as the scene context holds it, to the priorities registered. */
class BizFrequencyDetector : BaseObserverManager<Map<Biz, Double>>() {
    override fun createValue(): Map<Biz, Double> = SceneContext.get().getBizFrequencies()

    override fun unInit() {}
}
