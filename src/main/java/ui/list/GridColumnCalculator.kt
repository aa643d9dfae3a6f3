/*
 * Picks how many grid columns to show. It returns 2 for phones, null contexts, and widths too
 * narrow for two columns. On a pad, each function subtracts a side margin from the width, then
 * adds columns until the column width falls between 138dp and 232dp. getColumnCount and
 * getColumnCountForContextWidth use a 32dp margin and one 12dp gap at two columns only. The other
 * two use a 16dp margin and subtract a 16dp gap per column, and getColumnCountForWidth skips the
 * pad check.
 */
package ui.list

import android.app.Activity
import android.content.Context
import com.bytedance.ee.util.deviceinfo.DeviceInfoUtils
import com.bytedance.ee.util.ui.ScreenUtils

object GridColumnCalculator {

    fun getColumnCount(activity: Activity?): Int {
        if (activity == null) {
            return 2
        }

        if (!DeviceInfoUtils.isPad(activity)) {
            return 2
        }
        // Example: a 1000dp screen leaves 968dp. Two columns give 478dp each, then three give 322,
        // four give 242 and five give 193, so the result is 5.
        val gridSpace = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(32)
        val gap = ScreenUtils.dp2px(12)
        var columnWidth = (gridSpace - gap) / 2
        val maxWidth = ScreenUtils.dp2px(232)
        val minWidth = ScreenUtils.dp2px(138)
        // Already too narrow for two columns; more columns would only be narrower, so two is kept.
        if (columnWidth < minWidth) {
            return 2
        }
        var columnCount = 2
        while (columnWidth < minWidth || columnWidth > maxWidth) {
            columnCount++
            columnWidth = gridSpace / columnCount
        }

        return columnCount
    }


    fun getColumnCountForWidth(width: Int): Int {
        // Example: 800dp leaves 784dp. Two columns give (784-32)/2=376, three give (784-48)/3=245,
        // and four give (784-64)/4=180, so the result is 4.
        val gridSpace = width - ScreenUtils.dp2px(16)
        val gap = ScreenUtils.dp2px(16)
        var columnWidth = (gridSpace - gap*2) / 2
        val maxWidth = ScreenUtils.dp2px(232)
        val minWidth = ScreenUtils.dp2px(138)
        if (columnWidth < minWidth) {
            return 2
        }
        var columnCount = 2
        while (columnWidth < minWidth || columnWidth > maxWidth) {
            columnCount++
            columnWidth = (gridSpace - gap*columnCount) / columnCount
        }

        return columnCount
    }

    fun getColumnCountForContext(activity: Context?): Int {
        if (activity == null) {
            return 2
        }

        if (!DeviceInfoUtils.isPad(activity)) {
            return 2
        }
        // Uses the current display width instead of a passed width; otherwise the arithmetic
        // matches getColumnCountForWidth.
        val gridSpace = ScreenUtils.getDisplayMetrics(activity).widthPixels - ScreenUtils.dp2px(16)
        val gap = ScreenUtils.dp2px(16)
        var columnWidth = (gridSpace - gap*2) / 2
        val maxWidth = ScreenUtils.dp2px(232)
        val minWidth = ScreenUtils.dp2px(138)
        if (columnWidth < minWidth) {
            return 2
        }
        var columnCount = 2
        while (columnWidth < minWidth || columnWidth > maxWidth) {
            columnCount++
            columnWidth = (gridSpace - gap*columnCount) / columnCount
        }

        return columnCount
    }

    fun getColumnCountForContextWidth(activity: Context, width: Int): Int {
        if (!DeviceInfoUtils.isPad(activity)) {
            return 2
        }
        val gridSpace = width - ScreenUtils.dp2px(32)
        val gap = ScreenUtils.dp2px(12)
        var columnWidth = (gridSpace - gap) / 2
        val maxWidth = ScreenUtils.dp2px(232)
        val minWidth = ScreenUtils.dp2px(138)
        if (columnWidth < minWidth) {
            return 2
        }
        var columnCount = 2
        while (columnWidth < minWidth || columnWidth > maxWidth) {
            columnCount++
            columnWidth = gridSpace / columnCount
        }

        return columnCount
    }
}
