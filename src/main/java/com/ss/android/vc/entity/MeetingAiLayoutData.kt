/*
 * Holds the AI panel's layout type, UNKNOWN by default; each type carries a number.
 */
package com.ss.android.vc.entity

/** How the meeting's AI (MyAI) panel is laid out; the web page is told the layout type's value. */
data class MeetingAiLayoutData(val type: Type = Type.UNKNOWN) {
    enum class Type(val value: Int) {
        UNKNOWN(0),
        FLOAT(1),
        SIDE(2),
        FULL(3),
    }
}
