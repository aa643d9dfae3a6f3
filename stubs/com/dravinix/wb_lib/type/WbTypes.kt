// Stand-in for the whiteboard engine's setting and event types (com.dravinix.wb_lib.type): the
// drawing tools, the kinds of sync data, the eraser's targets, the stroke fitting, how sketches
// travel, and the engine's notifications.
package com.dravinix.wb_lib.type

enum class WbTool { PENCIL, HIGHLIGHTER, LINE, ARROW, TRIANGLE, RECT, ELLIPSE, ERASER }

enum class WbSyncDataType { SKETCH_DATA }

enum class WbSketchEraserTarget { All, OnlyMine }

enum class WbFittingAlgorithm { QuadBezier, CubicBezier }

enum class WbSketchTransferMode { ByData, ByVideo }

/** What the engine tells its client of; each kind is one subclass. */
sealed class WbNotification(val type: Type) {
    enum class Type { UndoRedoStatusChanged }

    class OnUndoRedoStatusChanged(val canUndo: Boolean, val canRedo: Boolean) :
        WbNotification(Type.UndoRedoStatusChanged)
}
