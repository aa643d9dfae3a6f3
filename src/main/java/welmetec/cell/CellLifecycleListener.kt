/*
 * Optional cell callbacks for position, attach and detach; each default is empty.
 */
package welmetec.cell

interface CellLifecycleListener {
    fun onPositionChanged(i: Int) {
    }

    fun onCellAttached() {
    }

    fun onCellDetached() {
    }
}
