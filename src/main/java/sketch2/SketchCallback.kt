/*
 * Receives sketch events: client initialization, changed sync bytes, and undo/redo availability.
 */
package sketch2

interface SketchCallback {
    fun onClientInited()
    fun onSyncDataChanged(data: ByteArray?)
    fun onUndoRedoStatusChanged(canUndo: Boolean, canRedo: Boolean)
}
