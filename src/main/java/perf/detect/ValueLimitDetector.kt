package perf.detect

import ui.observer.BaseObserverManager

/**
 * 记录取值上下限的detector
 */
class ValueLimitDetector : BaseObserverManager<Int>() {
    /**
     * Bounds default to 0..Int.MAX_VALUE, i.e. any non-negative value.
     */
    var minValue: Int = 0
    var maxValue : Int = Int.MAX_VALUE

    // It only holds the bounds: its value is the lower bound, and it binds nothing to undo.
    override fun createValue(): Int = minValue

    override fun unInit() {}

    companion object
}
