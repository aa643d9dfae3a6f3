/*
 * Base for filling a LinearLayout with cells: attachTo records the layout, then hands the stored
 * context and cells to the subclass's renderCells.
 */
package widget.columns

import android.content.Context
import android.widget.LinearLayout
import com.ss.android.lark.widget.columns.entity.ColumnsCellData

abstract class ColumnsCellRenderer(
    private val context: Context,
    private val cells: List<ColumnsCellData>?
) {

    private var container: LinearLayout? = null

    fun attachTo(container: LinearLayout?) {
        // Set first so that renderCells can reach the layout through getContainer.
        this.container = container
        renderCells(context, cells)
    }

    protected abstract fun renderCells(
        context: Context,
        cells: List<ColumnsCellData>?
    )

    fun getContainer(): LinearLayout? = container
}
