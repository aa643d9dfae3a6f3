/*
 * Serves the first two strings of a given array as wheel entries, mapping positions 0 and 1 to
 * them and back.
 */
package timepicker.wheel

import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter

/**
 * 轮盘适配器，数据源为给定数据
 */
class ArrayWheelAdapter(private val items: Array<String>) : WheelAdapter<String> {

    override fun getItemCount(): Int {
        return 2
    }

    override fun getItem(index: Int): String {
        return if (index in 0..1) {
            items[index]
        } else {
            ""
        }
    }

    /**
     * Any string other than the first entry maps to position 1.
     */
    override fun indexOf(item: String): Int {
        return if (item == items[0]) {
            0
        } else {
            1
        }
    }
}
