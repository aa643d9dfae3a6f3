/*
 * Offers the twelve hours of a 12-hour clock, placing 12 at position 0 and hours 1 to 11 at their
 * own positions.
 */
package timepicker.wheel

import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter

/**
 * 轮盘适配器，显示十二小时制的小时
 */
class HourWheelAdapter : WheelAdapter<Int> {

    override fun getItemCount(): Int {
        return 12
    }

    override fun getItem(index: Int): Int {
        return when (index) {
            0 -> {
                12
            }
            in 0 until getItemCount() -> {
                index
            }
            else -> {
                // Out-of-range positions yield 0, which no valid position produces.
                0
            }
        }
    }

    override fun indexOf(item: Int): Int {
        return if (item == 12) 0 else item
    }
}
