/*
 * Builds ColorStateLists for the pressed, disabled and default states from the app's color
 * resources, read through VcCommonUtils on every call. Each method uses the same three state rows;
 * only the colors differ.
 */
package vc.colors

import android.content.res.ColorStateList
import com.ss.android.lark.integrator.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils

object VcColorStates {
    fun getLineBorderColors(): ColorStateList {
        // Rows are matched top to bottom and the first fitting row wins, so pressed beats disabled
        // and the empty row is the fallback; e.g. a view that is pressed and disabled shows the
        // pressed color.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            IntArray(0)
        )
        // All three states get the same color, so the border does not change with press or enable.
        val colors = intArrayOf(
            VcCommonUtils.getColor(R.color.line_border_component),
            VcCommonUtils.getColor(R.color.line_border_component),
            VcCommonUtils.getColor(
                R.color.line_border_component
            )
        )
        return ColorStateList(states, colors)
    }

    fun getSuccessTextColors(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            IntArray(0)
        )
        // Colors must line up with the state rows: pressed, then disabled (text_gray), then
        // default.
        val colors = intArrayOf(
            VcCommonUtils.getColor(R.color.function_success_content_pressed),
            VcCommonUtils.getColor(
                R.color.text_gray
            ),
            VcCommonUtils.getColor(R.color.function_success_content_default)
        )
        return ColorStateList(states, colors)
    }

    fun getPrimaryTextColors(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            IntArray(0)
        )
        // Same row order as the states; only pressed and default use primary colors.
        val colors = intArrayOf(
            VcCommonUtils.getColor(R.color.primary_content_pressed),
            VcCommonUtils.getColor(
                R.color.text_gray
            ),
            VcCommonUtils.getColor(R.color.primary_content_default)
        )
        return ColorStateList(states, colors)
    }
}
