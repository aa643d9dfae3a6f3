/*
 * Contract for a selection handle: it places itself at a point, maps positions back to points,
 * exposes its view, can suppress its drawing and reports a magnifier offset.
 */
package selectionui

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import com.norriren.common_selection.Selectable
import com.norriren.common_selection.SelectionPoint
import com.norriren.common_selection.SelectionStrategyRegistry

interface SelectionHandle : Selectable {
    fun layoutAt(layout: FrameLayout, point: Point, rotation: Float)
    fun getHandlePoint(x: Float, y: Float): Point
    fun getView(): View
    fun setIsGhost(ghost: Boolean)
    fun getOffsetForMagnifier(): Float

    fun bindSelection(point: SelectionPoint, registry: SelectionStrategyRegistry)
}
