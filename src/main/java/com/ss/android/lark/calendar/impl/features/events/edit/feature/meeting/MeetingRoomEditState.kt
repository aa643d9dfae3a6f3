/*
 * Three levels, from the most the editor may change down to nothing.
 */
package com.ss.android.lark.calendar.impl.features.events.edit.feature.meeting

/** What an event's editor may do with one of its meeting rooms. */
enum class MeetingRoomEditState {
    EDITABLE,
    DELETABLE_ONLY,
    READ_ONLY
}
