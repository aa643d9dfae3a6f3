/*
 * Exposes values from start onward in fixed steps, converting between positions and values by
 * multiplying or dividing by step.
 */
package timepicker.wheel

import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter

/**
 * 轮盘适配器，数据源为从开始值，相隔相同步长的值的集合
 */
class IntRangeWheelAdapter(private var start: Int, private var end: Int, private var step: Int) :
    WheelAdapter<Int> {

    /**
     * @param start 开始值
     * @param end 结束值
     */
    constructor(start: Int, end: Int) : this(start, end, 1)

    override fun getItemCount(): Int {
        // Integer division drops a partial last step; for example, start 0, end 10 and step 3 give
        // 0, 3, 6 and 9.
        return (end - start) / step + 1
    }

    override fun getItem(index: Int): Int {
        return if (index in 0 until getItemCount()) {
            start + index * step
        } else {
            0
        }
    }

    fun getStartValue(): Int {
        return start
    }

    override fun indexOf(item: Int): Int {
        return (item - start) / step
    }
}
