/*
 * Holds the share mode, which starts as PRESENTATION, and a canvas size that is null until set;
 * fromValue turns 1 into COLLABORATION and any other number, such as 0 or 5, into PRESENTATION.
 */
package com.ss.android.vc.entity.whiteboard

/** Who may draw on a shared whiteboard, and its canvas size. */
class WhiteBoardSettings {
    var shareMode: ShareMode = ShareMode.PRESENTATION
    var canvasSize: WhiteboardCanvasSize? = null

    enum class ShareMode(val value: Int) {
        /** Only the sharer draws. */
        PRESENTATION(0),
        /** Everyone draws. */
        COLLABORATION(1);

        companion object {
            /** An unknown number reads as presentation. */
            @JvmStatic
            fun fromValue(value: Int): ShareMode = values().firstOrNull { it.value == value } ?: PRESENTATION
        }
    }
}
