/*
 * Lists months from minValue to maxValue, with position 0 holding minValue, and labels each month
 * from names.
 */
package timepicker.wheel

import com.norriren.component.universe_design.timepicker.impl.base.WheelAdapter
import com.norriren.component.universe_design.timepicker.impl.base.WheelItem

/**
 * 轮盘适配器，显示月
 */
class MonthWheelAdapter(
    val minValue: Int,
    private var maxValue: Int,
    private val names: Array<String>
) :
    WheelAdapter<MonthWheelAdapter.MonthItem> {

    override fun getItemCount(): Int {
        return maxValue - minValue + 1
    }

    override fun getItem(index: Int): MonthItem {
        return MonthItem(index)
    }

    override fun indexOf(item: MonthItem): Int {
        return item.offset
    }

    /**
     * 轮盘项，包含月
     */
    inner class MonthItem(private val monthOffset: Int) : WheelItem {

        val offset: Int
            get() = monthOffset

        override fun getLabel(): String {
            val index = if (monthOffset in 0 until getItemCount()) {
                // Months are used as 1-based while names is 0-based; for example, with minValue 3,
                // offset 2 gives month 5 and reads names[4].
                minValue + monthOffset - 1
            } else {
                -1
            }
            // A position outside the range, or a month past the end of names, yields an empty
            // label.
            return if (index in names.indices) {
                names[index]
            } else {
                ""
            }
        }
    }
}
