/*
 * Maps a MotionEvent action code to a PointerKind; any code but down, up or move becomes
 * kindUnknown.
 */
package touch.pointer

import android.view.MotionEvent

internal fun toPointerKind(action: Int): PointerKind =
    when (action) {
        MotionEvent.ACTION_DOWN -> PointerKind.kindDown
        MotionEvent.ACTION_UP -> PointerKind.kindUp
        MotionEvent.ACTION_MOVE -> PointerKind.kindMove
        else -> PointerKind.kindUnknown
    }
