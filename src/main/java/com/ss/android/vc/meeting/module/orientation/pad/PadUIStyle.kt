/*
 * The declaration order C, R, NORMAL is also the ordinal order 0, 1, 2.
 */
package com.ss.android.vc.meeting.module.orientation.pad

/** Pad layout style by window width: C compact, R regular, NORMAL the full pad layout. */
enum class PadUIStyle {
    C, R, NORMAL
}
