package com.ss.android.lark.calendar.impl.features.events.detail.idata

/** The event detail body's data that the detail cells read. */
interface IBodyData {
    /** Whether the calendar owner's zone block is shown. */
    fun shouldShowCalQuadaVo(): Boolean

    /** The title of the calendar owner's zone block (the calendar's name as shown to this user). */
    fun getCalQuadaVoTitle(): String?

    /** The calendar owner has left the organisation. */
    fun isCalOwnerResigned(): Boolean

    /** The calendar owner belongs to another organisation. */
    fun isCalOwnerExternal(): Boolean
}
