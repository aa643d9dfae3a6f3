/*
 * Answers the body data queries from three constructor values, which default to no title and false
 * flags.
 */
package calendar.detail

import com.ss.android.lark.calendar.impl.features.events.detail.idata.IBodyData

/**
 * The event detail body's data as the detail page holds it. The owner's zone block shows when the
 * event sits on a calendar that is not the viewer's own (a [calendarOwnerTitle] is known).
 */
class EventBodyData2(
    private val calendarOwnerTitle: String? = null,
    private val calendarOwnerResigned: Boolean = false,
    private val calendarOwnerExternal: Boolean = false,
) : IBodyData {
    /**
     * Both a null and an empty title hide the block, so with the defaults it never shows; the
     * resigned and external flags are reported as given.
     */
    override fun shouldShowCalQuadaVo(): Boolean = !calendarOwnerTitle.isNullOrEmpty()

    override fun getCalQuadaVoTitle(): String? = calendarOwnerTitle

    override fun isCalOwnerResigned(): Boolean = calendarOwnerResigned

    override fun isCalOwnerExternal(): Boolean = calendarOwnerExternal
}
